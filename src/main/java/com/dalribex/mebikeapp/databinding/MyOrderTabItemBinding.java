/*
 * Binds a tab item layout: a LinearLayout root holding a View stored as inflate and a TextView for
 * the tab text. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * both children by id and throws, naming the missing id, if either is absent.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class MyOrderTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A field named inflate sits beside the static inflate methods. Java keeps fields and methods in
   * separate namespaces, so both can exist.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final TextView tvTabText;

  private MyOrderTabItemBinding(@NonNull LinearLayout rootView, @NonNull View inflate, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.inflate = inflate;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root rather than parent because attaching is left to the next lines. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.my_order_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new MyOrderTabItemBinding((LinearLayout) rootView, inflate, tvTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
