/*
 * Gives typed, final references to the twelve views of the certificate data-entry layout: buttons,
 * selector and title text views, two edit fields and a check box. The inflate overloads build the
 * tree from the layout resource and hand it to bind. Bind fetches each child by id, in the same
 * order as the constructor's parameters, and throws at the first one that is absent. A holder is
 * either complete or not created at all, so callers can use every field without null checks.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityOtherCertificateInputDataBinding implements ViewBinding {
  /**
   * The layout's outer view. Bind casts the given view to LinearLayout, so the layout's root
   * element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adultsButton;

  @NonNull
  public final TextView certificateTypeSelectorTextView;

  @NonNull
  public final TextView certificateTypeTitleTextView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView identityTypeSelectorTextView;

  @NonNull
  public final TextView identityTypeTitleTextView;

  @NonNull
  public final TextView introduceTextView;

  @NonNull
  public final Button minorsButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText numberEditText;

  @NonNull
  public final Button pictureSampleButton;

  private ActivityOtherCertificateInputDataBinding(@NonNull LinearLayout rootView, @NonNull Button adultsButton, @NonNull TextView certificateTypeSelectorTextView, @NonNull TextView certificateTypeTitleTextView, @NonNull CheckBox checkBox, @NonNull Button confirmButton, @NonNull TextView identityTypeSelectorTextView, @NonNull TextView identityTypeTitleTextView, @NonNull TextView introduceTextView, @NonNull Button minorsButton, @NonNull EditText nameEditText, @NonNull EditText numberEditText, @NonNull Button pictureSampleButton) {
    this.rootView = rootView;
    this.adultsButton = adultsButton;
    this.certificateTypeSelectorTextView = certificateTypeSelectorTextView;
    this.certificateTypeTitleTextView = certificateTypeTitleTextView;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.identityTypeSelectorTextView = identityTypeSelectorTextView;
    this.identityTypeTitleTextView = identityTypeTitleTextView;
    this.introduceTextView = introduceTextView;
    this.minorsButton = minorsButton;
    this.nameEditText = nameEditText;
    this.numberEditText = numberEditText;
    this.pictureSampleButton = pictureSampleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherCertificateInputDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherCertificateInputDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always receives
    // the layout's own root, not the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_other_certificate_input_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherCertificateInputDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // pointing at that view and the error below can name it.
    missingId: {
      // Lookups run in field order. With both adults_button and check_box absent, only
      // adults_button is reported, because the first break ends the search.
      id = R.id.adults_button;
      Button adultsButton = ViewBindings.findChildViewById(rootView, id);
      if (adultsButton == null) {
        break missingId;
      }

      id = R.id.certificate_type_selector_text_view;
      TextView certificateTypeSelectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateTypeSelectorTextView == null) {
        break missingId;
      }

      id = R.id.certificate_type_title_text_view;
      TextView certificateTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.identity_type_selector_text_view;
      TextView identityTypeSelectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (identityTypeSelectorTextView == null) {
        break missingId;
      }

      id = R.id.identity_type_title_text_view;
      TextView identityTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (identityTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.introduceTextView;
      TextView introduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (introduceTextView == null) {
        break missingId;
      }

      id = R.id.minors_button;
      Button minorsButton = ViewBindings.findChildViewById(rootView, id);
      if (minorsButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.number_edit_text;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.picture_sample_button;
      Button pictureSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureSampleButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The arguments must follow the constructor's
      // parameter order, which mixes Button, TextView, CheckBox and EditText types; views of the
      // same type are told apart only by position.
      return new ActivityOtherCertificateInputDataBinding((LinearLayout) rootView, adultsButton, certificateTypeSelectorTextView, certificateTypeTitleTextView, checkBox, confirmButton, identityTypeSelectorTextView, identityTypeTitleTextView, introduceTextView, minorsButton, nameEditText, numberEditText, pictureSampleButton);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException naming the view, instead of leaving a field
    // null in a holder whose fields are annotated NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
