/*
 * Implements the area-introduction dialog binding. It keeps the checkbox's visibility and checked
 * state in step with two LiveData values on the view model, and it routes clicks on the confirm
 * text to the model's click callback. State changes only set bits in mDirtyFlags under the
 * object's lock. executeBindings later takes a snapshot of those bits, clears them, and updates
 * only the views whose inputs changed. Checkbox toggles flow back through an inverse listener into
 * the confirmChecked LiveData, which then sets its bit and re-applies the checked state.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.dalribex.mebikeapp.dialog.areaintroduce.AreaIntroduceViewModel;

public class DialogAreaIntroduceBindingImpl extends DialogAreaIntroduceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bits: 0x1 is the visibleCheck LiveData, 0x2 the confirmChecked LiveData, 0x4 the view model
   * and 0x8 a full refresh. The starting value of -1 is replaced by the constructor's
   * invalidateAll with 0x8, which every mask in executeBindings includes.
   */
  private long mDirtyFlags = -1;

  /** Writes the box's checked state back to viewModel.confirmChecked (two-way binding). */
  private final InverseBindingListener areaIntroduceCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Nothing is written back when there is no view model or no LiveData, and the toggle then
      // lives only in the CheckBox itself.
      boolean callbackArg_0 = areaIntroduceCheckBox.isChecked();
      AreaIntroduceViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<Boolean> confirmChecked = viewModel.getConfirmChecked();
        if (confirmChecked != null) {
          confirmChecked.setValue(callbackArg_0);
        }
      }
    }
  };

  public DialogAreaIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the tree for 3 bound views and returns an array with the root at 0, the
    // checkbox at 1 and the confirm text at 2, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogAreaIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (CheckBox) bindings[1], (TextView) bindings[2]);
    this.areaIntroduceCheckBox.setTag(null);
    this.areaIntroduceConfirmTextView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag ties this binding to root, so lookups such as DataBindingUtil.getBinding on that
    // view return this instance.
    setRootTag(root);
    // onClick="@{() -> viewModel.confirmClickListener.invoke()}"
    mCallback1 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AreaIntroduceViewModel viewModel = mViewModel;
        // mViewModel is read at click time, so a model set later still receives the click, and the
        // click is ignored when there is no model or no callback.
        if (viewModel != null && viewModel.getConfirmClickListener() != null) {
          viewModel.getConfirmClickListener().invoke();
        }
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, because 0x8 alone already selects every update block: 0xD,
      // 0xE and 0x8 all contain it.
      mDirtyFlags = 0x8L;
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
    // 20 is the same variable id this class reports through notifyPropertyChanged. Any other id is
    // not applied and returns false.
    if (20 == variableId) {
      setViewModel((AreaIntroduceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AreaIntroduceViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Only the view-model bit is set. Both LiveData blocks test masks that include 0x4, so a new
      // model causes both values to be read again and registered again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // localFieldId 0 or 1 sets bit 0x1 or 0x2. For example, a change to confirmChecked (field 1)
      // gives flags 0x2, so the next pass matches only mask 0xE and updates only the checked
      // state.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The snapshot is taken and cleared under the lock, so changes that arrive while the views
      // are updated set fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AreaIntroduceViewModel viewModel = mViewModel;
    boolean visibleCheck = false;
    boolean confirmChecked = false;
    if ((dirtyFlags & 0xFL) != 0) {
      if ((dirtyFlags & 0xDL) != 0) {
        // viewModel.visibleCheck
        MutableLiveData<Boolean> visibleCheckLiveData = viewModel != null ? viewModel.getVisibleCheck() : null;
        // Registration moves the observer to the current LiveData, or drops it when that value is
        // null, so changes on a replaced model no longer reach this binding.
        updateLiveDataRegistration(0, visibleCheckLiveData);
        // safeUnbox maps a null Boolean to false, so a missing model or an unset value leaves the
        // checkbox GONE and unchecked.
        visibleCheck = ViewDataBinding.safeUnbox(visibleCheckLiveData != null ? visibleCheckLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xEL) != 0) {
        // viewModel.confirmChecked
        MutableLiveData<Boolean> confirmCheckedLiveData = viewModel != null ? viewModel.getConfirmChecked() : null;
        updateLiveDataRegistration(1, confirmCheckedLiveData);
        confirmChecked = ViewDataBinding.safeUnbox(confirmCheckedLiveData != null ? confirmCheckedLiveData.getValue() : null);
      }
    }
    if ((dirtyFlags & 0xDL) != 0) {
      this.areaIntroduceCheckBox.setVisibility(visibleCheck ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xEL) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.areaIntroduceCheckBox, confirmChecked);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Listeners are attached only on a full refresh, because they read mViewModel when an event
      // fires and need no re-attaching when the model changes.
      CompoundButtonBindingAdapter.setListeners(this.areaIntroduceCheckBox, null, areaIntroduceCheckBoxandroidCheckedAttrChanged);
      this.areaIntroduceConfirmTextView.setOnClickListener(mCallback1);
    }
  }
}
