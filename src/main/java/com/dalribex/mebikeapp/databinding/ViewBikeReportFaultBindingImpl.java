/*
 * Binds the bike fault-report layout. The static table maps seven view ids to slots 1 to 7 of a
 * bindings array. The public constructor has mapBindings fill that array from the inflated root,
 * and the private constructor hands the slots to the superclass fields. Two ObservableInt
 * variables, carType and selectIndex, can be set directly or by id through setVariable. Each
 * setter stores the value, sets its own dirty bit and requests a rebind. executeBindings takes and
 * clears the dirty bits under the object's lock and writes nothing to the views.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mmuu.travel.client.R;

public class ViewBikeReportFaultBindingImpl extends ViewBikeReportFaultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root LinearLayout, which is why the ids here start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bike_basked, 1);
    sViewsWithIds.put(R.id.bike_frame, 2);
    sViewsWithIds.put(R.id.bike_front_wheel, 3);
    sViewsWithIds.put(R.id.bike_other, 4);
    sViewsWithIds.put(R.id.bike_rear_wheel, 5);
    sViewsWithIds.put(R.id.bike_seat, 6);
    sViewsWithIds.put(R.id.failure_location_recycler_view, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bit 0x1 stands for carType, 0x2 for selectIndex and 0x4 for invalidate-all. Starting at -1
   * (all bits set) makes hasPendingBindings true even before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public ViewBikeReportFaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots are the root in slot 0 plus the seven id-mapped views. sIncludes is null because no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewBikeReportFaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (RecyclerView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared here and setRootTag can attach
    // this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs: 0x4 replaces any pending variable bits, since a full rebind
      // covers them.
      mDirtyFlags = 0x4L;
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
    // 5 and 19 are the ids this binding uses for carType and selectIndex, matching its
    // notifyPropertyChanged calls. Any other id returns false. A value of the wrong type throws
    // ClassCastException at the cast.
    if (5 == variableId) {
      setCarType((ObservableInt) variable);
    } else if (19 == variableId) {
      setSelectIndex((ObservableInt) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarType(@Nullable ObservableInt carType) {
    this.mCarType = carType;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setSelectIndex(@Nullable ObservableInt selectIndex) {
    this.mSelectIndex = selectIndex;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and there is no change to
    // act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are copied and zeroed under the lock, so a setter running during a binding pass
      // sets a fresh bit instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
