/*
 * Gives typed, final references to the five views of the certificate-finish layout. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. Bind looks up each
 * required child by id in a fixed order. It throws for the first one that is absent, or else wraps
 * the root and the found views in a new holder.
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

public final class ActivityOtherCertificateFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given view to LinearLayout, so a root of another class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusIntroduceTextView;

  @NonNull
  public final TextView statusReasonTextView;

  @NonNull
  public final TextView statusTitleTextView;

  private ActivityOtherCertificateFinishBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull ImageView statusImageView, @NonNull TextView statusIntroduceTextView, @NonNull TextView statusReasonTextView, @NonNull TextView statusTitleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.statusImageView = statusImageView;
    this.statusIntroduceTextView = statusIntroduceTextView;
    this.statusReasonTextView = statusReasonTextView;
    this.statusTitleTextView = statusTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherCertificateFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherCertificateFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_other_certificate_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherCertificateFinishBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, and id keeps the last id tried, so the error
    // names the first missing view.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.status_introduce_text_view;
      TextView statusIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.status_reason_text_view;
      TextView statusReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusReasonTextView == null) {
        break missingId;
      }

      id = R.id.status_title_text_view;
      TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      return new ActivityOtherCertificateFinishBinding((LinearLayout) rootView, confirmButton, statusImageView, statusIntroduceTextView, statusReasonTextView, statusTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, rather than
    // returning a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
