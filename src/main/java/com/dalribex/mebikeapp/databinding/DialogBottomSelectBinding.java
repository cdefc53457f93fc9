/*
 * Binds a small bottom dialog with a cancel button and a second button under a LinearLayout root.
 * inflate always ends in bind, which resolves both buttons by id and fails with a
 * NullPointerException naming the first one it cannot find. The instance simply holds the root and
 * the two buttons as final fields.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeWechatButton;

  private DialogBottomSelectBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button closeWechatButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeWechatButton = closeWechatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done separately through addView, so attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written, so if both buttons are missing, only cancel_button is
      // reported.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_wechat_button;
      Button closeWechatButton = ViewBindings.findChildViewById(rootView, id);
      if (closeWechatButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogBottomSelectBinding((LinearLayout) rootView, cancelButton, closeWechatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
