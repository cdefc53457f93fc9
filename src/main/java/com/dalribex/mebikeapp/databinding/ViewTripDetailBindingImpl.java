/*
 * Binds the trip-detail layout. Seven view ids map to slots 1 to 7 of the array that mapBindings
 * fills from the root, and slot 0 holds the root LinearLayout. The layout declares no variables,
 * so setVariable rejects every id. The only state is one dirty bit, set by invalidateAll, which
 * executeBindings takes and clears.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.widget.OrderCostDetailsLayout;
import com.mmuu.travel.client.R;

public class ViewTripDetailBindingImpl extends ViewTripDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers fix the casts in the private constructor: slot 2 must be the
    // OrderCostDetailsLayout, slot 1 the ImageView and slots 3 to 7 TextViews.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bike, 1);
    sViewsWithIds.put(R.id.order_cost_details_layout, 2);
    sViewsWithIds.put(R.id.tv_bike_plate_no, 3);
    sViewsWithIds.put(R.id.tv_drive_expense_amount, 4);
    sViewsWithIds.put(R.id.tv_drive_time, 5);
    sViewsWithIds.put(R.id.tv_refund_desc, 6);
    sViewsWithIds.put(R.id.tv_refund_time, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x1, the only
   * bit this binding uses.
   */
  private long mDirtyFlags = -1;

  public ViewTripDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewTripDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (OrderCostDetailsLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Without variables, every id, known or not, reports false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The bits are cleared under the lock, so hasPendingBindings reads false after a pass until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
