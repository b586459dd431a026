/*
 * List adapter showing one row per RepeatsType constant in declaration order, each labelled for
 * the current frequency. setFrequency stores the value and asks the list to redraw, so every
 * visible row rebinds with it.
 */
package com.norlatro.ui.adapter.repeats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlatro.app.R;
import com.norlatro.model.RepeatsType;
import com.norlatro.ui.adapter.repeats.holder.RepeatsTypeHolder;

public class RepeatsAdapter extends BaseAdapter {

    /**
     * Stays zero until setFrequency is called; each holder receives it on bind.
     */
    private long frequency = 0;

    private final LayoutInflater inflater;

    public RepeatsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return RepeatsType.values().length;
    }

    @Override
    public RepeatsType getItem(int position) {
        return RepeatsType.values()[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the hash of the type's value, not from the position.
        return RepeatsType.values()[position].value().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RepeatsTypeHolder holder;
        // Recycled rows reuse the holder stored in their tag; new rows are inflated and tagged
        // once.
        if (convertView != null) {
            holder = (RepeatsTypeHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_repeats, parent, false);
            holder = new RepeatsTypeHolder(convertView);
            convertView.setTag(holder);
        }
        holder.bind(frequency, getItem(position));
        return convertView;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
        notifyDataSetChanged();
    }
}
