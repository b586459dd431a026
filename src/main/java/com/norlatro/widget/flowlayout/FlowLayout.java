/*
 * Places its children in left-to-right rows and wraps to a new row when the next child, with its
 * margins, would pass the available width. The children are item views created and bound through a
 * RecyclerView adapter that is also the DataSource. Every change the source reports drops all of
 * them and builds them again, with no recycling. onMeasure and onLayout walk the children with the
 * same wrap test, so the rows they place match the rows they measured. The layout-params overrides
 * give every child MarginLayoutParams, which both walks cast to.
 */
package com.norlatro.widget.flowlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not fit
 * the width. Its children are the item views of an adapter that is also a {@link DataSource}; they
 * are built again whenever the source reports a change.
 */
public class FlowLayout extends ViewGroup implements DataChangedObserver {

    private RecyclerView.Adapter adapter;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The intersection type makes the caller pass one object that fills both roles. Registering as
     * the observer and the first rebuild both happen here, so the children exist as soon as this
     * returns.
     */
    public <A extends RecyclerView.Adapter & DataSource> void setAdapter(A adapter) {
        this.adapter = adapter;
        adapter.setDataChangedObserver(this);
        notifyDataSetChanged(adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged(DataSource dataSource) {
        // The item count comes from the data source, but the views come from the adapter stored by
        // setAdapter, so that must have been called first. Each notification rebuilds everything,
        // which is why the per-item callbacks below just forward here.
        removeAllViews();
        for (int i = 0; i < dataSource.getDataCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    public void notifyItemRemoved(DataSource dataSource, int position) {
        notifyDataSetChanged(dataSource);
    }

    @Override
    public void notifyItemInserted(DataSource dataSource, int position) {
        notifyDataSetChanged(dataSource);
    }

    @Override
    public void notifyItemChanged(DataSource dataSource, int position) {
        notifyDataSetChanged(dataSource);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // In UNSPECIFIED mode the spec's size is no limit, so every child stays on one row.
        final boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check puts a child wider than maxWidth alone on a row instead of wrapping
            // in front of it again. Example: maxWidth 100 and widths 60, 50, 30. After 60, 60+50 >
            // 100 wraps, and the second row ends at 80.
            if (wraps && x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            width = Math.max(width, x);
        }
        // Adds the last row's height. With no visible children, the height stays 0.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right-hand limit in local coordinates. Since x starts at the left padding,
        // the room per row equals maxWidth from onMeasure.
        final int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, offset by the left padding. Unlike
            // there, it applies whatever the measure mode was.
            if (x > getPaddingLeft() && x + w > maxX) {
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            // The box starts after the child's left and top margins, while the advance below also
            // counts the right margin.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }
}
