/*
 * Wraps the LinearLayout root of layout_melsa_rex_store_filtrate and exposes no child views.
 * inflate ends in bind, which does no id lookups; it only rejects a null root and casts the root.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutMelsaRexStoreFiltrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMelsaRexStoreFiltrateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMelsaRexStoreFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMelsaRexStoreFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_melsa_rex_store_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMelsaRexStoreFiltrateBinding bind(@NonNull View rootView) {
    // Without any child lookup, this explicit check is what rejects a null root; the exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutMelsaRexStoreFiltrateBinding((LinearLayout) rootView);
  }
}
