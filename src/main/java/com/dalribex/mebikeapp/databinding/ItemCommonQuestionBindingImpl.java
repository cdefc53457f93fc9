/*
 * Implements the common-question item binding: setItem and setViewModel store their values, set
 * one dirty bit each and request a rebind, and executeBindings then shows the RecyclerView only
 * while the item reports isOpen. The setters and the binding pass share the dirty bits under the
 * instance lock.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebikeapp.data.entity.QuestionEntity;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceItemJumpDetailsInterface;
import com.mmuu.travel.client.R;

public class ItemCommonQuestionBindingImpl extends ItemCommonQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // view_click goes to slot 2 and is found by id; slots 0 and 1, the root and the RecyclerView,
    // are found by binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_click, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bits: 0x1 item, 0x2 viewModel, 0x4 full invalidation; -1 sets them all so the first pass runs.
   */
  private long mDirtyFlags = -1;

  public ItemCommonQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCommonQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (View) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tag now that the RecyclerView is held in a field.
    this.rvQuestionItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // 8 and 20 match the ids each setter reports to notifyPropertyChanged; anything else returns
    // false.
    if (8 == variableId) {
      setItem((QuestionEntity) variable);
    } else if (20 == variableId) {
      setViewModel((MoreServiceItemJumpDetailsInterface) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable QuestionEntity item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MoreServiceItemJumpDetailsInterface viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x5 admits item changes and full invalidations only; for example, a setViewModel alone
    // leaves 0x2, and 0x2 & 0x5 is 0, so visibility is not recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
      QuestionEntity item = mItem;
      // A null item counts as closed and hides the list.
      rvQuestionItem.setVisibility(item != null && item.isOpen() ? View.VISIBLE : View.GONE);
    }
  }
}
