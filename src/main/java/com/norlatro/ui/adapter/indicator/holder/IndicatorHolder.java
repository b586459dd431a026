/*
 * Row holder for the indicator list: ButterKnife fills the indicator field from the item view on
 * construction, and the adapter attaches the row's data binding afterwards through setBinding.
 */
package com.norlatro.ui.adapter.indicator.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.indicator.IndicatorDataBinding;
import com.norlatro.widget.IndicatorView;

public class IndicatorHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_indicator_indicator)
    IndicatorView indicator;

    /**
     * Null until setBinding is called; the adapter sets it right after construction.
     */
    private IndicatorDataBinding binding;

    public IndicatorHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void setBinding(IndicatorDataBinding binding) {
        this.binding = binding;
    }

    public IndicatorDataBinding getBinding() {
        return binding;
    }
}
