/*
 * Implements the repair-result binding. It maps the layout's six views, wires three click
 * listeners to the view model's callbacks, and shows or hides the pay view from payFlag. Each
 * change sets a bit in mDirtyFlags and requests a rebind: 0x1 for a payFlag value, 0x2 for a new
 * view model, 0x4 for invalidate-all. executeBindings then consumes the bits and updates only what
 * they cover.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.result.BicycleResultViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public class ActivityBicycleRepairResultBindingImpl extends ActivityBicycleRepairResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no expressions go into slots 4 and 5 of the six-slot array that
    // mapBindings fills; slots 0 to 3 hold the root and the three text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_top_bar_layout, 4);
    sViewsWithIds.put(R.id.audit_recycler_view, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  /**
   * Starts with every bit set, so a binding is pending from the start; invalidateAll in the
   * constructor then replaces the value with 0x4.
   */
  private long mDirtyFlags = -1;

  public ActivityBicycleRepairResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityBicycleRepairResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: only payFlag, registered as field 0.
    super(bindingComponent, root, 1, (RecyclerView) bindings[5], (TopBarLayout) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // onClick="@{() -> viewModel.onBackHomeButtonClick.invoke()}"
    mCallback1 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reads mViewModel at click time, so a later setViewModel changes the target without new
        // listeners; with no view model the click does nothing.
        BicycleResultViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnBackHomeButtonClick().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onDriveAgainButtonClick.invoke()}"
    mCallback2 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BicycleResultViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnDriveAgainButtonClick().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onPayButtonClick.invoke()}"
    mCallback3 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BicycleResultViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnPayButtonClick().invoke();
        }
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x4 alone triggers both blocks in executeBindings: it
      // lies inside the 0x7 mask too.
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
    // 20 is the id that setViewModel also announces; any other id returns false, so the caller
    // knows the variable was not taken.
    if (20 == variableId) {
      setViewModel((BicycleResultViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BicycleResultViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Only local field 0 exists, so a payFlag value change sets 0x1, and returning true asks for
      // a rebind.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a change made during this pass sets
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BicycleResultViewModel viewModel = mViewModel;
    boolean payFlag = false;
    if ((dirtyFlags & 0x7L) != 0) {
      // viewModel.payFlag
      MutableLiveData<Boolean> payFlagLiveData = viewModel != null ? viewModel.getPayFlag() : null;
      // Switches observation to the current view model's LiveData; a null view model drops it.
      // Updates arrive only if the binding has a lifecycle owner.
      updateLiveDataRegistration(0, payFlagLiveData);
      // A null view model or null LiveData value unboxes to false, hiding the pay view.
      payFlag = ViewDataBinding.safeUnbox(payFlagLiveData != null ? payFlagLiveData.getValue() : null);
      // The pay button shows only while the order still has something to pay.
      this.mboundView3.setVisibility(payFlag ? View.VISIBLE : View.GONE);
    }
    // Example: after setViewModel the flags are 0x2, so the block above runs and this one is
    // skipped.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }
}
