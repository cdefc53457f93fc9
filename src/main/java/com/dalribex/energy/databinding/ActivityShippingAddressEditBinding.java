/*
 * Binds the activity_shipping_address_edit layout, exposing three EditTexts, a CheckBox, a confirm
 * Button, a TextView and a TopBarLayout under its root LinearLayout. Either inflate overload
 * builds the tree and calls bind. bind resolves the seven ids in order and either constructs the
 * binding or throws NullPointerException with the resource name of the first missing id.
 */
package com.dalribex.energy.databinding;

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
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityShippingAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as CheckBox, so the lookup casts whatever view holds cb_default_address to CheckBox and
   * throws ClassCastException if it is of another class.
   */
  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvSelectArea;

  /**
   * The three EditText parameters sit next to each other, and bind passes them in the order
   * etAddressDetail, etName, etPhone; any change must keep both lists in step, since a swap would
   * still compile.
   */
  private ActivityShippingAddressEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull CheckBox cbDefaultAddress, @NonNull EditText etAddressDetail, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvSelectArea) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbDefaultAddress = cbDefaultAddress;
    this.etAddressDetail = etAddressDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.topBarLayout = topBarLayout;
    this.tvSelectArea = tvSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation returns the layout root itself because attach is false; this is the view that bind
    // later casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_shipping_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order; a layout lacking both et_name and et_phone reports only
    // et_name, because the break happens at the first null.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_default_address;
      CheckBox cbDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultAddress == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      // All seven locals are non-null here, so the returned binding never holds a null child, and
      // its final fields cannot be repointed later.
      return new ActivityShippingAddressEditBinding((LinearLayout) rootView, btnConfirm, cbDefaultAddress, etAddressDetail, etName, etPhone, topBarLayout, tvSelectArea);
    }
    // Reached only through a break; the message is the fixed prefix joined with the resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
