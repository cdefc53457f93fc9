/*
 * Implements the bottom button binding over a LinearLayout root holding an ImageView and a
 * TextView. Each setter stores its value, sets a dirty bit (0x1 for the icon, 0x2 for the title),
 * notifies observers and requests a rebind. executeBindings later applies only the changed values,
 * and 0x4 forces both after invalidateAll.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.mmuu.travel.client.R;

public class MainBottomButtonItemBindingImpl extends MainBottomButtonItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1;

  public MainBottomButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainBottomButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Registers zero observable local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes the initial icon and title into
    // the views.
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
    // Only ids 2 and 3 are accepted; any other id leaves the binding unchanged and returns false.
    if (2 == variableId) {
      setIcon((Integer) variable);
    } else if (3 == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(@Nullable Integer icon) {
    this.mIcon = icon;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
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
      // Flags are copied and cleared under the lock, so a setter racing with this pass sets fresh
      // bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer icon = mIcon;
    // A null or zero icon skips setImageResource, so the image keeps what it showed before; for
    // example, setIcon(null) after setIcon with a real id leaves the earlier drawable visible. The
    // null test comes first so the unboxing in icon != 0 cannot throw.
    if ((dirtyFlags & 0x5L) != 0 && icon != null && icon != 0) {
      mboundView1.setImageResource(icon);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(mboundView2, mTitle);
    }
  }
}
