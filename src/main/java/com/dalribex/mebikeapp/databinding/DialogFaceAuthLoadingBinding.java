/*
 * Wraps the dialog_face_auth_loading layout and exposes its LinearLayout root, a Button, an
 * ImageView and a TextView as typed final fields. Both inflate overloads inflate the layout
 * detached, add it to a parent if asked, and pass the root to bind. bind looks up each required
 * child and then calls the private constructor. Every field is assigned once there and never
 * changed, so a binding can be used only after inflate or bind returns.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogFaceAuthLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView loadingIntroduceTextView;

  private DialogFaceAuthLoadingBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull ImageView loadingImageView, @NonNull TextView loadingIntroduceTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.loadingImageView = loadingImageView;
    this.loadingIntroduceTextView = loadingIntroduceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceAuthLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceAuthLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_face_auth_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceAuthLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.loading_introduce_text_view;
      TextView loadingIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIntroduceTextView == null) {
        break missingId;
      }

      return new DialogFaceAuthLoadingBinding((LinearLayout) rootView, confirmButton, loadingImageView, loadingIntroduceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
