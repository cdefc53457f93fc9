/*
 * Binds the phone-change verification dialog, which has a cancel button, a plain view, a countdown
 * text, a phone-number text and a NumberCaptchaInputView, all under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind resolves the five children in a fixed order and
 * returns an instance only when all of them exist. The first id that cannot be found is named in a
 * NullPointerException.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.NumberCaptchaInputView;

public final class DialogCertificateChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * This field named inflate is a plain View and is separate from the static inflate methods,
   * because Java keeps field and method names in different namespaces.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final NumberCaptchaInputView verificationInputView;

  private DialogCertificateChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull View inflate, @NonNull TextView tvCountTime, @NonNull TextView tvMobile, @NonNull NumberCaptchaInputView verificationInputView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inflate = inflate;
    this.tvCountTime = tvCountTime;
    this.tvMobile = tvMobile;
    this.verificationInputView = verificationInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificateChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificateChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, and attaching is left to addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_certificate_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificateChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.inflate;
      // Typed as View, so any widget declared under the inflate id satisfies this lookup.
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.verification_input_view;
      // The generic lookup is cast to NumberCaptchaInputView on assignment, so the layout must
      // declare that type at this id or a ClassCastException follows.
      NumberCaptchaInputView verificationInputView = ViewBindings.findChildViewById(rootView, id);
      if (verificationInputView == null) {
        break missingId;
      }

      return new DialogCertificateChangePhoneBinding((LinearLayout) rootView, cancelButton, inflate, tvCountTime, tvMobile, verificationInputView);
    }
    // Because the block is left at the first null lookup, id names the earliest missing view; for
    // example, a layout lacking tv_count_time is reported by that name even if later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
