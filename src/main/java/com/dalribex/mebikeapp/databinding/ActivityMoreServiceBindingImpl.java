/*
 * Connects the screen's view model to its views: a local hotline row whose visibility and text
 * follow two LiveData values, and six rows whose taps call view model callbacks. State lives in a
 * dirty-flag bitmask: bits 0 and 1 for the two LiveData fields, bit 2 for a new view model and bit
 * 3 for a full refresh. invalidateAll, setViewModel and onFieldChange only set bits and request a
 * rebind. executeBindings later takes and clears the mask under the same lock and updates only the
 * views whose bits are set.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public class ActivityMoreServiceBindingImpl extends ActivityMoreServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the three views that have ids to slots 7, 8 and 9 of the bindings array passed to the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_topBar, 7);
    sViewsWithIds.put(R.id.rv_guess_you_are_ask, 8);
    sViewsWithIds.put(R.id.rv_common_question, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback6;
  /**
   * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1;

  public ActivityMoreServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0, the six text rows at 1 to 6 and the three id-mapped views at 7 to
    // 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityMoreServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters: 1 is the hotline row, 2 customer service, 3 order appeal, 4 report
    // fault, 5 the tease row and 6 the introduction row.
    super(bindingComponent, root, 2, (TopBarLayout) bindings[7], (RecyclerView) bindings[9],
        (RecyclerView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLocalHotLine.setTag(null);
    this.tvCustomerService.setTag(null);
    this.tvOrderAppeal.setTag(null);
    this.tvReportFault.setTag(null);
    this.tvWantTease.setTag(null);
    this.tvUseBikeIntroduce.setTag(null);
    setRootTag(root);
    // onClick="@{() -> viewModel.onLocalHotLineClickListener.invoke()}"
    mCallback1 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reads the view model at click time, so a later setViewModel takes effect without
        // reattaching listeners; with no view model the tap does nothing.
        MoreServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnLocalHotLineClickListener().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onCustomerServiceClickListener.invoke()}"
    mCallback2 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MoreServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnCustomerServiceClickListener().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onOrderAppealClickListener.invoke()}"
    mCallback3 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MoreServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnOrderAppealClickListener().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onReportFaultClickListener.invoke()}"
    mCallback4 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MoreServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnReportFaultClickListener().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onIWantTeaseClickListener.invoke()}"
    mCallback5 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MoreServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnIWantTeaseClickListener().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onMireBexIntroduceClickListener.invoke()}"
    mCallback6 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MoreServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnMireBexIntroduceClickListener().invoke();
        }
      }
    };
    // Sets the full-refresh bit so the first executeBindings attaches all click listeners and
    // reads both LiveData values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Only the view model's variable id is accepted; any other id returns false, telling the
    // caller the variable does not belong to this layout.
    if (20 == variableId) {
      setViewModel((MoreServiceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MoreServiceViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 2 makes the next pass re-read and re-register both LiveData values of the new model,
      // but leaves the click listeners alone because they read the model lazily.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Local field ids 0 and 1 match the registrations in executeBindings, so a visibility change
      // sets 0x1 and a title change sets 0x2.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock keeps any change flagged during this pass for the next
      // one instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MoreServiceViewModel viewModel = mViewModel;
    boolean hotLineVisible = false;
    String hotLineTitle = null;
    if ((dirtyFlags & 0xFL) != 0) {
      // 0xD covers bits 3, 2 and 0: a full refresh, a new view model or a visibility change. A
      // title-only change gives 0x2, which skips this block.
      if ((dirtyFlags & 0xDL) != 0) {
        // viewModel.hotLineVisible
        MutableLiveData<Boolean> hotLineVisibleLiveData = viewModel != null ? viewModel.getHotLineVisible() : null;
        // Registering under local id 0 replaces any LiveData observed before, so only the current
        // model's value leads to onFieldChange.
        updateLiveDataRegistration(0, hotLineVisibleLiveData);
        // safeUnbox turns a missing LiveData or a null value into false, which hides the hotline
        // row below.
        hotLineVisible = ViewDataBinding.safeUnbox(hotLineVisibleLiveData != null ? hotLineVisibleLiveData.getValue() : null);
      }
      // 0xE covers bits 3, 2 and 1, the cases where the title must be read again.
      if ((dirtyFlags & 0xEL) != 0) {
        // viewModel.hotLineTitle
        MutableLiveData<String> hotLineTitleLiveData = viewModel != null ? viewModel.getHotLineTitle() : null;
        updateLiveDataRegistration(1, hotLineTitleLiveData);
        hotLineTitle = hotLineTitleLiveData != null ? hotLineTitleLiveData.getValue() : null;
      }
    }
    if ((dirtyFlags & 0xDL) != 0) {
      this.tvLocalHotLine.setVisibility(hotLineVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xEL) != 0) {
      TextViewBindingAdapter.setText(this.tvLocalHotLine, hotLineTitle);
    }
    // Only a full refresh reattaches the six listeners, because they never change after
    // construction.
    if ((dirtyFlags & 0x8L) != 0) {
      this.tvLocalHotLine.setOnClickListener(mCallback1);
      this.tvCustomerService.setOnClickListener(mCallback2);
      this.tvOrderAppeal.setOnClickListener(mCallback3);
      this.tvReportFault.setOnClickListener(mCallback4);
      this.tvWantTease.setOnClickListener(mCallback5);
      this.tvUseBikeIntroduce.setOnClickListener(mCallback6);
    }
  }
}
