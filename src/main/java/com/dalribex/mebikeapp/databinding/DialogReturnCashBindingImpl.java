/*
 * Generated data-binding implementation for the return-cash dialog layout. mapBindings collects
 * the root and the three id-tagged views into a four-slot array, and the private constructor
 * passes them to the base fields. The constructor ends with invalidateAll so the first frame
 * starts with pending bindings. setDialogType sets dirty bit 0x1, notifies observers of property 6
 * and requests a rebind. executeBindings clears the bits under the object lock.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mmuu.travel.client.R;

public class DialogReturnCashBindingImpl extends DialogReturnCashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 follow the order of the ids here, and slot 0 is the root. That is why
    // mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.confirm_button, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public DialogReturnCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogReturnCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts use the slot numbers from the static block, so they must change together or the
    // fields receive the wrong views.
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removing the root's tag after mapping stops the same root from being matched as an unbound
    // layout again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for "rebind everything" and is kept apart from the 0x1 dialogType bit.
      mDirtyFlags = 0x2L;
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
    // Only variable id 6 is accepted. A non-Integer value for it fails the cast with
    // ClassCastException, and other ids return false without any change.
    if (6 == variableId) {
      setDialogType((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialogType(@Nullable Integer dialogType) {
    this.mDialogType = dialogType;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 6 are notified before the rebind is requested, so they see the new
    // value immediately.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking a snapshot and zeroing the flags inside the lock means hasPendingBindings reports
      // false once this returns, unless a setter ran in the meantime.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
