package com.norlatro.widget.flowlayout;

/**
 * A <b>DataChangedObserver</b> observes changes to the {@link DataSource}. There are four
 * notifications:
 * <ul> <li>{@link #notifyItemInserted(DataSource, int)} <li>{@link #notifyItemRemoved(DataSource,
 * int)} <li>{@link #notifyItemChanged(DataSource, int)} <li>{@link #notifyDataSetChanged(DataSource)}
 * </ul>
 */
public interface DataChangedObserver<K, V, M> {

    /**
     * This event is triggered when the {@link DataSource} data set changed.
     *
     * @param dataSource DataSource instance, its data changed
     */
    void notifyDataSetChanged(DataSource<K, V, M> dataSource);

    /**
     * This event is triggered when the {@link DataSource} has an item removed.
     *
     * @param dataSource DataSource instance, its data changed
     * @param position   the removed item position
     */
    void notifyItemRemoved(DataSource<K, V, M> dataSource, int position);

    /**
     * This event is triggered when the {@link DataSource} has a new item inserted.
     *
     * @param dataSource DataSource instance, its data changed
     * @param position   the inserted item position
     */
    void notifyItemInserted(DataSource<K, V, M> dataSource, int position);

    /**
     * This event is triggered when the {@link DataSource} has an item changed.
     *
     * @param dataSource DataSource instance, its data changed
     * @param position   the updated item position
     */
    void notifyItemChanged(DataSource<K, V, M> dataSource, int position);
}
