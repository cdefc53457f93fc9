/*
 * Fills the lock-exception screen from a LockExceptionViewModel. The title, content, icon and
 * progress LiveData values go into text, image and visibility, and three click listeners forward
 * to the model's callbacks. Each change sets bits in mDirtyFlags, and executeBindings, scheduled
 * by requestRebind, takes and clears those bits so it touches only the affected views. A new model
 * sets 0x10, a change in one of the four observed LiveData sets one of 0x1 to 0x8, and
 * invalidateAll sets 0x20, which also assigns the listeners.
 */
package com.dalribex.mebikeapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.dalribex.mebikeapp.feature.mirebex.exception.LockExceptionViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public class ActivityLockExceptionBindingImpl extends ActivityLockExceptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the top bar's id to slot 8 of the bindings array so mapBindings collects it by id; slots
   * 0 to 7 hold the views driven by expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_top_bar_layout, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ProgressBar mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  /**
   * Each listener reads mViewModel at click time, so it follows a later setViewModel without being
   * reassigned; with no model, a click does nothing.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  /**
   * Starts with every bit set and is replaced by 0x20 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ActivityLockExceptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array: eight expression views plus the top bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLockExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of local fields, one per LiveData registered in executeBindings under slots
    // 0 to 3.
    super(bindingComponent, root, 4, (TopBarLayout) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each tag is reset to null once mapBindings has collected the view into bindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // onClick="@{() -> viewModel.onLockOpenedButtonClick.invoke()}"
    mCallback1 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LockExceptionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnLockOpenedButtonClick().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onStillCannotOpenLockClick.invoke()}"
    mCallback2 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LockExceptionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnStillCannotOpenLockClick().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onOrderStillNotSettlementClick.invoke()}"
    mCallback3 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LockExceptionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnOrderStillNotSettlementClick().invoke();
        }
      }
    };
    // Called last, after the three listeners exist, because the first binding pass installs them
    // on views 5, 6 and 7.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing; 0x20 lies inside every mask executeBindings tests, so one pass
      // refreshes every view.
      mDirtyFlags = 0x20L;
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
    // 20 is the id setViewModel reports through notifyPropertyChanged, so setVariable(20, m) acts
    // like setViewModel(m). Any other id changes nothing and returns false, and a value of another
    // class throws ClassCastException.
    if (20 == variableId) {
      setViewModel((LockExceptionViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LockExceptionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    // The field is already updated when observers are told, so anything calling getViewModel then
    // sees the new model; the views change only on the rebind that follows.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // localFieldId is the slot given to updateLiveDataRegistration; for example, a contentText
      // change in slot 1 sets 0x2, and the next pass updates only mboundView4. The method always
      // returns true.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and zeroing the flags under the lock means a change arriving during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LockExceptionViewModel viewModel = mViewModel;
    String titleText = null;
    String contentText = null;
    Drawable iconDrawable = null;
    boolean showProgress = false;
    // 0x3F covers bits 0 to 5, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x3FL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        // viewModel.titleText
        MutableLiveData<String> titleTextLiveData = viewModel != null ? viewModel.getTitleText() : null;
        // Registering on each pass moves the observer to the current model's LiveData; with no
        // model, null is passed and slot 0 stops observing.
        updateLiveDataRegistration(0, titleTextLiveData);
        titleText = titleTextLiveData != null ? titleTextLiveData.getValue() : null;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        // viewModel.contentText
        MutableLiveData<String> contentTextLiveData = viewModel != null ? viewModel.getContentText() : null;
        updateLiveDataRegistration(1, contentTextLiveData);
        contentText = contentTextLiveData != null ? contentTextLiveData.getValue() : null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        // viewModel.iconDrawable
        MutableLiveData<Drawable> iconDrawableLiveData = viewModel != null ? viewModel.getIconDrawable() : null;
        updateLiveDataRegistration(2, iconDrawableLiveData);
        iconDrawable = iconDrawableLiveData != null ? iconDrawableLiveData.getValue() : null;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        // viewModel.showProgress
        MutableLiveData<Boolean> showProgressLiveData = viewModel != null ? viewModel.getShowProgress() : null;
        updateLiveDataRegistration(3, showProgressLiveData);
        // safeUnbox turns null into false, so with no model or no value the progress bar and views
        // 5 and 6 are gone and view 7 is shown.
        showProgress = ViewDataBinding.safeUnbox(showProgressLiveData != null ? showProgressLiveData.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, titleText);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, contentText);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // The lock buttons go with the lock-opening case (progress shown), the settlement button
      // with the settlement-delay case.
      this.mboundView2.setVisibility(showProgress ? View.VISIBLE : View.GONE);
      this.mboundView5.setVisibility(showProgress ? View.VISIBLE : View.GONE);
      this.mboundView6.setVisibility(showProgress ? View.VISIBLE : View.GONE);
      // View 7 takes the inverse of the other three, so for any showProgress exactly one of the
      // two groups is visible.
      this.mboundView7.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    }
    // Only invalidateAll sets 0x20, so listeners are installed on the first pass and on later full
    // invalidations, never on a plain model or LiveData change.
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView5.setOnClickListener(mCallback1);
      this.mboundView6.setOnClickListener(mCallback2);
      this.mboundView7.setOnClickListener(mCallback3);
    }
  }
}
