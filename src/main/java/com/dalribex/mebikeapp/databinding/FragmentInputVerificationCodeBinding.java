/*
 * Builds typed references to the views of the fragment_input_verification_code layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and then call bind. bind looks up seven children in a fixed order,
 * including a VerificationCodeView from the app's widget package. It builds the binding only if
 * every lookup succeeded; otherwise it throws a NullPointerException naming the first missing id.
 * Callers read the public final fields and use getRoot as the view to display.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.mebikeapp.widget.VerificationCodeView;
import com.mmuu.travel.client.R;

public final class FragmentInputVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonIv;

  @NonNull
  public final TextView loginCodeTypeTextView;

  @NonNull
  public final TextView tvLoginnewTips;

  @NonNull
  public final TextView tvSendCodeAgain;

  @NonNull
  public final TextView tvSendVoiceCode;

  @NonNull
  public final TextView tvSendcodeTime;

  /**
   * Declared as the app's own widget class, so the view stored under vercodevLoginnew in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final VerificationCodeView vercodevLoginnew;

  /**
   * Private, and called from nowhere but bind, so a binding never holds a null field.
   */
  private FragmentInputVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButtonIv, @NonNull TextView loginCodeTypeTextView, @NonNull TextView tvLoginnewTips, @NonNull TextView tvSendCodeAgain, @NonNull TextView tvSendVoiceCode, @NonNull TextView tvSendcodeTime, @NonNull VerificationCodeView vercodevLoginnew) {
    this.rootView = rootView;
    this.backButtonIv = backButtonIv;
    this.loginCodeTypeTextView = loginCodeTypeTextView;
    this.tvLoginnewTips = tvLoginnewTips;
    this.tvSendCodeAgain = tvSendCodeAgain;
    this.tvSendVoiceCode = tvSendVoiceCode;
    this.tvSendcodeTime = tvSendcodeTime;
    this.vercodevLoginnew = vercodevLoginnew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root rather than the
    // parent; attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_input_verification_code, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputVerificationCodeBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a break it identifies exactly which view is
    // absent.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first failure. For example, if both
      // tvSendCodeAgain and tvSendcodeTime are missing, id still holds tvSendCodeAgain when the
      // block exits, and only that name appears in the message.
      id = R.id.backButtonIv;
      ImageView backButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (backButtonIv == null) {
        break missingId;
      }

      id = R.id.loginCodeTypeTextView;
      TextView loginCodeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeTypeTextView == null) {
        break missingId;
      }

      id = R.id.tvLoginnewTips;
      TextView tvLoginnewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginnewTips == null) {
        break missingId;
      }

      id = R.id.tvSendCodeAgain;
      TextView tvSendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeAgain == null) {
        break missingId;
      }

      id = R.id.tvSendVoiceCode;
      TextView tvSendVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVoiceCode == null) {
        break missingId;
      }

      id = R.id.tvSendcodeTime;
      TextView tvSendcodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendcodeTime == null) {
        break missingId;
      }

      id = R.id.vercodevLoginnew;
      // The lookup's return type is inferred from the declared variable, so a view found under
      // this id but of another class fails with a ClassCastException at this assignment rather
      // than returning null.
      VerificationCodeView vercodevLoginnew = ViewBindings.findChildViewById(rootView, id);
      if (vercodevLoginnew == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // non-LinearLayout root could fail the cast.
      return new FragmentInputVerificationCodeBinding((LinearLayout) rootView, backButtonIv, loginCodeTypeTextView, tvLoginnewTips, tvSendCodeAgain, tvSendVoiceCode, tvSendcodeTime, vercodevLoginnew);
    }
    // Reached only through a break; the resource name of the id gives a readable message in the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
