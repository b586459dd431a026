/*
 * Binds one IndicatorItem to the IndicatorView inside the item_indicator layout, tracking pending
 * work in a bit mask guarded by synchronized blocks. Setting the indicator or invalidating marks a
 * bit and requests a rebind; executeBindings later takes and clears the mask and calls
 * ProjectItemBindingAdapter.bindIndicator when either bit is set. The static inflate and bind
 * helpers create instances, with bind rejecting views whose tag doesn't name this layout.
 */
package com.norlatro.ui.adapter.indicator;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.indicator.item.IndicatorItem;
import com.norlatro.ui.presenter.databinding.ProjectItemBindingAdapter;
import com.norlatro.widget.IndicatorView;

public class IndicatorDataBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  public final IndicatorView itemIndicatorIndicator;
  private final FrameLayout mboundView0;
  // variables
  private IndicatorItem mIndicator;

  public IndicatorDataBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two views are mapped from the root: index 0 is the root FrameLayout and index 1 the
    // IndicatorView, and their tags are cleared once mapped.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.itemIndicatorIndicator = (IndicatorView) bindings[1];
    this.itemIndicatorIndicator.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh, so the next executeBindings rebinds even if no indicator
        // was ever set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      switch(variableId) {
        // Id 5 is the only variable this binding accepts; any other id returns false.
        case 5 :
          setIndicator((IndicatorItem) variable);
          return true;
        default :
          variableSet = false;
          break;
      }
      return variableSet;
  }

  public void setIndicator(IndicatorItem Indicator) {
    this.mIndicator = Indicator;
    synchronized(this) {
        // Bit 0x1 marks the indicator as changed.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public IndicatorItem getIndicator() {
    return mIndicator;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared under the lock, so a concurrent setIndicator sets its bit again
      // for a later pass rather than being lost.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    IndicatorItem Indicator = mIndicator;
    // Mask 0x3 covers both the indicator bit and the full-refresh bit.
    if ((dirtyFlags & 0x3L) != 0) {
      ProjectItemBindingAdapter.bindIndicator(this.itemIndicatorIndicator, Indicator);
    }
  }
  public static IndicatorDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static IndicatorDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<IndicatorDataBinding>inflate(inflater, R.layout.item_indicator, root, attachToRoot, bindingComponent);
  }
  public static IndicatorDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static IndicatorDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_indicator, null, false), bindingComponent);
  }
  public static IndicatorDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static IndicatorDataBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must read layout/item_indicator_0, or a RuntimeException is thrown.
    if (!"layout/item_indicator_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IndicatorDataBinding(bindingComponent, view);
  }
  // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, as the constructor declares zero, so field change
    // callbacks never trigger a rebind.
    return false;
  }
}
