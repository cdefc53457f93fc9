/*
 * Implements the splash binding by pushing SplashViewModel state into the views. A long field of
 * dirty bits records what has changed: bit 0 is the noticeVisible LiveData, bit 1 is
 * splashImageUrl, bit 2 is the view model and bit 3 is a full invalidate. Setters and LiveData
 * callbacks set bits and request a rebind. executeBindings later takes the bits and updates only
 * the views that depend on them, namely visibility, image loading and click listeners.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import app.util2.AppUtils;
import com.dalribex.mebikeapp.feature.appstart.splash.SplashViewModel;

public class ActivityGdtSplashBindingImpl extends ActivityGdtSplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  /**
   * Starts with all bits set; the constructor then calls invalidateAll, which replaces this with
   * the full-invalidate bit.
   */
  private long mDirtyFlags = -1;

  public ActivityGdtSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 tagged views (root frame, image, button) into an array indexed 0
    // to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityGdtSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the local field count, one slot for each LiveData observed in executeBindings;
    // index 2 is the button and index 1 is the image.
    super(bindingComponent, root, 2, (TextView) bindings[2], (ImageView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views, so they are free for normal
    // use.
    this.mboundView0.setTag(null);
    this.splashImageView.setTag(null);
    this.shutdownButton.setTag(null);
    setRootTag(root);
    // onClick="@{() -> viewModel.onSplashImageClickListener.invoke()}"
    mCallback1 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reads mViewModel when the click happens, so a model set later takes effect without
        // re-registering the listener; with no model the click does nothing.
        SplashViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnSplashImageClickListener().invoke();
        }
      }
    };
    // onClick="@{() -> viewModel.onShutdownButtonClick.invoke()}"
    mCallback2 = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SplashViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getOnShutdownButtonClick().invoke();
        }
      }
    };
    // Makes the first executeBindings run every block, including the one-time listener setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-invalidate bit; masks 0xD, 0xE and 0xF all include it, so every block
      // runs.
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
    // Only variable ID 20 is accepted, and it is routed to setViewModel; any other ID returns
    // false.
    if (20 == variableId) {
      setViewModel((SplashViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SplashViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Sets bit 2, which lies inside both 0xD and 0xE, so a new model refreshes visibility and
      // the image but leaves the click listeners alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // A LiveData change marks only its own bit. Example: local field 0 sets 0x1, which matches
      // 0xD but not 0xE, so only visibility is updated.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Takes the flags and clears them under the lock, so a change that arrives while binding
      // sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    SplashViewModel viewModel = mViewModel;
    boolean noticeVisible = false;
    String splashImageUrl = null;
    // 0xF covers any dirty bit and skips the LiveData reads entirely when nothing is set.
    if ((dirtyFlags & 0xFL) != 0) {
      if ((dirtyFlags & 0xDL) != 0) {
        // viewModel.noticeVisible
        MutableLiveData<Boolean> noticeVisibleLiveData = viewModel != null ? viewModel.getNoticeVisible() : null;
        updateLiveDataRegistration(0, noticeVisibleLiveData);
        // Also re-registers the observer for the current model's LiveData; safeUnbox turns a null
        // value into false, which hides both views.
        noticeVisible = ViewDataBinding.safeUnbox(noticeVisibleLiveData != null ? noticeVisibleLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xEL) != 0) {
        // viewModel.splashImageUrl
        MutableLiveData<String> splashImageUrlLiveData = viewModel != null ? viewModel.getSplashImageUrl() : null;
        updateLiveDataRegistration(1, splashImageUrlLiveData);
        splashImageUrl = splashImageUrlLiveData != null ? splashImageUrlLiveData.getValue() : null;
      }
    }
    if ((dirtyFlags & 0xDL) != 0) {
      this.splashImageView.setVisibility(noticeVisible ? View.VISIBLE : View.GONE);
      this.shutdownButton.setVisibility(noticeVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xEL) != 0) {
      AppUtils.loadImage(this.splashImageView, splashImageUrl);
    }
    // Only the full-invalidate bit attaches the listeners, so they are set once rather than on
    // every model or LiveData change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.splashImageView.setOnClickListener(mCallback1);
      this.shutdownButton.setOnClickListener(mCallback2);
    }
  }
}
