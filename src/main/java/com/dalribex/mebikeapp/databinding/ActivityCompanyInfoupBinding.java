/*
 * Binds the activity_company_infoup layout: a LinearLayout root with an included confirm-button
 * layout, one description TextView and five EditText fields for return-address and contact
 * details. Both inflate overloads end in bind, and a caller that already has an inflated root can
 * call bind directly. bind looks up each required child by ID in a fixed order. It either returns
 * a binding whose fields are all non-null or throws, naming the first ID it could not find.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityCompanyInfoupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included confirm-button layout, created from the included root view
   * rather than from a single widget.
   */
  @NonNull
  public final LayoutBottomConfirmButtonBinding bottomLayout;

  @NonNull
  public final TextView inputBackAddressDescTv;

  @NonNull
  public final EditText inputBackAddressDetailEt;

  @NonNull
  public final EditText inputBackAddressNameEt;

  @NonNull
  public final EditText inputBackAddressPhoneEt;

  @NonNull
  public final EditText linkNameEt;

  @NonNull
  public final EditText linkPhoneEt;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCompanyInfoupBinding(@NonNull LinearLayout rootView, @NonNull LayoutBottomConfirmButtonBinding bottomLayout, @NonNull TextView inputBackAddressDescTv, @NonNull EditText inputBackAddressDetailEt, @NonNull EditText inputBackAddressNameEt, @NonNull EditText inputBackAddressPhoneEt, @NonNull EditText linkNameEt, @NonNull EditText linkPhoneEt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.inputBackAddressDescTv = inputBackAddressDescTv;
    this.inputBackAddressDetailEt = inputBackAddressDetailEt;
    this.inputBackAddressNameEt = inputBackAddressNameEt;
    this.inputBackAddressPhoneEt = inputBackAddressPhoneEt;
    this.linkNameEt = linkNameEt;
    this.linkPhoneEt = linkPhoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCompanyInfoupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInfoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build layout params, and then
    // adds the view itself when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_infoup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInfoupBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      LayoutBottomConfirmButtonBinding binding_bottomLayout = LayoutBottomConfirmButtonBinding.bind(bottomLayout);

      id = R.id.input_back_address_desc_tv;
      TextView inputBackAddressDescTv = ViewBindings.findChildViewById(rootView, id);
      if (inputBackAddressDescTv == null) {
        break missingId;
      }

      id = R.id.inputBackAddressDetailEt;
      EditText inputBackAddressDetailEt = ViewBindings.findChildViewById(rootView, id);
      if (inputBackAddressDetailEt == null) {
        break missingId;
      }

      id = R.id.input_back_address_name_et;
      EditText inputBackAddressNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputBackAddressNameEt == null) {
        break missingId;
      }

      id = R.id.input_back_address_phone_et;
      EditText inputBackAddressPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (inputBackAddressPhoneEt == null) {
        break missingId;
      }

      id = R.id.link_name_et;
      EditText linkNameEt = ViewBindings.findChildViewById(rootView, id);
      if (linkNameEt == null) {
        break missingId;
      }

      id = R.id.link_phone_et;
      EditText linkPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneEt == null) {
        break missingId;
      }

      return new ActivityCompanyInfoupBinding((LinearLayout) rootView, binding_bottomLayout, inputBackAddressDescTv, inputBackAddressDetailEt, inputBackAddressNameEt, inputBackAddressPhoneEt, linkNameEt, linkPhoneEt);
    }
    // Converts the numeric ID to its resource name, so a missing link_phone_et is reported by name
    // rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
