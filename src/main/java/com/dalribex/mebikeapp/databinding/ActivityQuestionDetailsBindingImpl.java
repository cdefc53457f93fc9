/*
 * Concrete binding that copies the view model's title and description LiveData into two text
 * views. Setters and change callbacks set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Bit 0 is the title LiveData, bit 1 the description LiveData, bit 2 the view model, and
 * bit 3 a full invalidate.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.questiondetails.QuestionDetailsViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public class ActivityQuestionDetailsBindingImpl extends ActivityQuestionDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the top bar is mapped by id, into bindings[3]. The root fills slot 0, and the title and
    // description fill slots 1 and 2.
    sViewsWithIds.put(R.id.layout_topBar, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public ActivityQuestionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityQuestionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the local field count, matching the two LiveData slots registered in
    // executeBindings.
    super(bindingComponent, root, 2, (TopBarLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvQuestionTitle.setTag(null);
    this.tvQuestionDescription.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting bit 3 alone is enough to refresh both text views, since both masks in
      // executeBindings include 0x8.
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
    // 20 is the only variable id this binding accepts. Any other id returns false, so the caller
    // knows the value was not taken here.
    if (20 == variableId) {
      setViewModel((QuestionDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QuestionDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 2 makes both the title and the description branch run, since both read through the
      // view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // localFieldId is 0 for the title LiveData and 1 for the description LiveData, so only the
      // matching text view is refreshed.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock means changes arriving during this pass set
      // fresh bits for the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QuestionDetailsViewModel viewModel = mViewModel;
    String titleText = null;
    String descriptionText = null;
    // 0xD covers bits 0, 2 and 3. If only the description changed, the flags are 0x2, 0x2 & 0xD is
    // 0, and the title is left alone.
    if ((dirtyFlags & 0xDL) != 0) {
      // viewModel.titleText
      MutableLiveData<String> titleTextLiveData = viewModel != null ? viewModel.getTitleText() : null;
      // Observes the current title LiveData in slot 0, so its later changes call onFieldChange(0,
      // ...). A null model or LiveData leaves the text null.
      updateLiveDataRegistration(0, titleTextLiveData);
      titleText = titleTextLiveData != null ? titleTextLiveData.getValue() : null;
      TextViewBindingAdapter.setText(this.tvQuestionTitle, titleText);
    }
    // 0xE covers bits 1, 2 and 3, the description counterpart of the title mask.
    if ((dirtyFlags & 0xEL) != 0) {
      // viewModel.descriptionText
      MutableLiveData<String> descriptionTextLiveData = viewModel != null ? viewModel.getDescriptionText() : null;
      updateLiveDataRegistration(1, descriptionTextLiveData);
      descriptionText = descriptionTextLiveData != null ? descriptionTextLiveData.getValue() : null;
      TextViewBindingAdapter.setText(this.tvQuestionDescription, descriptionText);
    }
  }
}
