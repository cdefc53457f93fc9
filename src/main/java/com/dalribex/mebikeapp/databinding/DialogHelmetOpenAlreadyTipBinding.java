/*
 * Binds dialog_helmet_open_already_tip, whose root must be a LinearLayout holding two Buttons and
 * an ImageView. An instance is created by inflate, which calls bind, which calls the private
 * constructor. The resulting fields are final, so the binding returns the same view objects for
 * its whole life.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogHelmetOpenAlreadyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final ImageView ivTip;

  private DialogHelmetOpenAlreadyTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnIKnow, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnIKnow = btnIKnow;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetOpenAlreadyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelmetOpenAlreadyTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflated root is attached by the
    // explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.dialog_helmet_open_already_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetOpenAlreadyTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_close, then btn_iknow, then iv_tip. A null at any step breaks out with id
    // naming that view, and getResourceName turns the integer into its resource name for the
    // NullPointerException message.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_iknow;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      return new DialogHelmetOpenAlreadyTipBinding((LinearLayout) rootView, btnClose, btnIKnow, ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
