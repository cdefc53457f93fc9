/*
 * Binds the dialog_certificate_sample_picture layout: a LinearLayout root with a confirm Button
 * and an ImageView. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up both children and either returns a binding that holds them all or throws, naming the first
 * one not found.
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

public final class DialogCertificateSamplePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView image;

  private DialogCertificateSamplePictureBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull ImageView image) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificateSamplePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificateSamplePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params on the root while letting the attach step be skipped. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_certificate_sample_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificateSamplePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new DialogCertificateSamplePictureBinding((LinearLayout) rootView, confirmButton, image);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
