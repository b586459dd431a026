package com.norlatro.widget.flowlayout;

/**
 * This is used to abstract the data model, and get and remove data. Call {@link
 * #setDataChangedObserver(DataChangedObserver)} to listen to data changed events.
 */
public interface DataSource<K, V, M> {

    /**
     * Get a model data by given index.
     *
     * @param index model data index
     * @return a model data
     */
    K getDataAt(int index);

    /**
     * K, V and M are chosen by the implementation. This returns the V value.
     */
    V getMode();

    M getClickListener();

    /**
     * Get model data count.
     *
     * @return data size.
     */
    int getDataCount();

    /**
     * Removes by item, unlike the change callbacks below, which take positions.
     */
    void removeData(K data);

    /**
     * Set data change observer.
     *
     * @param dataChangedObserver a data changed observer.
     */
    void setDataChangedObserver(DataChangedObserver dataChangedObserver);

    /**
     * Called when the whole data set changed.
     */
    void onDataSetChanged();

    /**
     * Called when the item at {@code pos} was removed.
     */
    void onItemRemoved(int pos);

    /**
     * Called when an item was inserted at {@code pos}.
     */
    void onItemInserted(int pos);

    /**
     * Called when the item at {@code pos} changed.
     */
    void onItemChanged(int pos);
}
