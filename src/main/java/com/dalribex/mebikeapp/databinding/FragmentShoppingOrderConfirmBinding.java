/*
 * Builds typed references to the views of the fragment_shopping_order_confirm layout, whose root
 * is a LinearLayout. The layout has three included sections (bike info, bottom bar and payment),
 * each wrapped in its own binding. It also has a list, protocol check views, a coupon row, several
 * type option rows and their labels, and a send type container. The inflate overloads inflate the
 * layout without attaching it, add it to a parent only on request, and pass the root to bind. bind
 * resolves eighteen ids in the written order, building each nested binding as soon as its
 * container is found. It calls the constructor only if all succeeded, and throws a
 * NullPointerException naming the first missing id otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class FragmentShoppingOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding; the bike info section's own views are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final IncludeOrderConfirmBikeInfoLayoutBinding orderConfirmBikeInfoLayout;

  @NonNull
  public final IncludeOrderConfirmBottomLayoutBinding orderConfirmBottomLayout;

  @NonNull
  public final ImageView orderConfirmCheckProtocolIv;

  @NonNull
  public final TextView orderConfirmCheckProtocolTv;

  /**
   * Typed as plain View, so any view class under order_confirm_coupon_consl is accepted. By
   * contrast, orderConfirmTypeTwoConsl and orderConfirmTypeThirdConsl must be ConstraintLayout
   * instances or their lookups fail with ClassCastException.
   */
  @NonNull
  public final View orderConfirmCouponConsl;

  @NonNull
  public final TextView orderConfirmCouponDescTv;

  @NonNull
  public final IncludeOrderConfirmPaymentLayoutBinding orderConfirmPaymentLayout;

  /**
   * Holds the RecyclerView found under order_confirm_recycler_view; the binding only stores it,
   * and no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView orderConfirmRecyclerView;

  @NonNull
  public final View orderConfirmTypeOneConsl;

  @NonNull
  public final TextView orderConfirmTypeOneDescTv;

  /**
   * Also typed as View, so replacing the layout element under order_confirm_type_one_none_consl
   * with another view class needs no change here.
   */
  @NonNull
  public final View orderConfirmTypeOneNoneConsl;

  @NonNull
  public final TextView orderConfirmTypeOneTitleTv;

  @NonNull
  public final TextView orderConfirmTypeOneTv;

  /**
   * Declared as ConstraintLayout, so the view under order_confirm_type_third_consl must be that
   * class or a subclass.
   */
  @NonNull
  public final ConstraintLayout orderConfirmTypeThirdConsl;

  @NonNull
  public final TextView orderConfirmTypeThreeTv;

  @NonNull
  public final ConstraintLayout orderConfirmTypeTwoConsl;

  @NonNull
  public final TextView orderConfirmTypeTwoTv;

  /**
   * Typed as plain View, so any view class under send_type_consl passes; it is also the last
   * lookup in bind.
   */
  @NonNull
  public final View sendTypeConsl;

  /**
   * Private and reached only from bind after all eighteen lookups succeeded, so every field,
   * including the three nested bindings, is non-null.
   */
  private FragmentShoppingOrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderConfirmBikeInfoLayoutBinding orderConfirmBikeInfoLayout, @NonNull IncludeOrderConfirmBottomLayoutBinding orderConfirmBottomLayout, @NonNull ImageView orderConfirmCheckProtocolIv, @NonNull TextView orderConfirmCheckProtocolTv, @NonNull View orderConfirmCouponConsl, @NonNull TextView orderConfirmCouponDescTv, @NonNull IncludeOrderConfirmPaymentLayoutBinding orderConfirmPaymentLayout, @NonNull RecyclerView orderConfirmRecyclerView, @NonNull View orderConfirmTypeOneConsl, @NonNull TextView orderConfirmTypeOneDescTv, @NonNull View orderConfirmTypeOneNoneConsl, @NonNull TextView orderConfirmTypeOneTitleTv, @NonNull TextView orderConfirmTypeOneTv, @NonNull ConstraintLayout orderConfirmTypeThirdConsl, @NonNull TextView orderConfirmTypeThreeTv, @NonNull ConstraintLayout orderConfirmTypeTwoConsl, @NonNull TextView orderConfirmTypeTwoTv, @NonNull View sendTypeConsl) {
    this.rootView = rootView;
    this.orderConfirmBikeInfoLayout = orderConfirmBikeInfoLayout;
    this.orderConfirmBottomLayout = orderConfirmBottomLayout;
    this.orderConfirmCheckProtocolIv = orderConfirmCheckProtocolIv;
    this.orderConfirmCheckProtocolTv = orderConfirmCheckProtocolTv;
    this.orderConfirmCouponConsl = orderConfirmCouponConsl;
    this.orderConfirmCouponDescTv = orderConfirmCouponDescTv;
    this.orderConfirmPaymentLayout = orderConfirmPaymentLayout;
    this.orderConfirmRecyclerView = orderConfirmRecyclerView;
    this.orderConfirmTypeOneConsl = orderConfirmTypeOneConsl;
    this.orderConfirmTypeOneDescTv = orderConfirmTypeOneDescTv;
    this.orderConfirmTypeOneNoneConsl = orderConfirmTypeOneNoneConsl;
    this.orderConfirmTypeOneTitleTv = orderConfirmTypeOneTitleTv;
    this.orderConfirmTypeOneTv = orderConfirmTypeOneTv;
    this.orderConfirmTypeThirdConsl = orderConfirmTypeThirdConsl;
    this.orderConfirmTypeThreeTv = orderConfirmTypeThreeTv;
    this.orderConfirmTypeTwoConsl = orderConfirmTypeTwoConsl;
    this.orderConfirmTypeTwoTv = orderConfirmTypeTwoTv;
    this.sendTypeConsl = sendTypeConsl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no layout parameters; they must come from whatever
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root and not the parent,
    // which keeps the cast to LinearLayout valid.
    View root = inflater.inflate(R.layout.fragment_shopping_order_confirm, parent, false);
    // Attachment is done by hand; a null parent combined with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingOrderConfirmBinding bind(@NonNull View rootView) {
    // Assigned before every search, so after a break it is the only record of which view was
    // missing.
    int id;
    missingId: {
      // Searches run in the order written and stop at the first miss. For example, if both
      // order_confirm_coupon_desc_tv and send_type_consl are absent, id holds
      // order_confirm_coupon_desc_tv at the break, and that is the only name in the message.
      id = R.id.order_confirm_bike_info_layout;
      View orderConfirmBikeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmBikeInfoLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the next lookup. A
      // failure inside it therefore appears before any later id is checked.
      IncludeOrderConfirmBikeInfoLayoutBinding binding_orderConfirmBikeInfoLayout = IncludeOrderConfirmBikeInfoLayoutBinding.bind(orderConfirmBikeInfoLayout);

      id = R.id.order_confirm_bottom_layout;
      View orderConfirmBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmBottomLayout == null) {
        break missingId;
      }
      // The bottom section is bound second; its inner views are resolved by
      // IncludeOrderConfirmBottomLayoutBinding, not here.
      IncludeOrderConfirmBottomLayoutBinding binding_orderConfirmBottomLayout = IncludeOrderConfirmBottomLayoutBinding.bind(orderConfirmBottomLayout);

      id = R.id.order_confirm_check_protocol_iv;
      ImageView orderConfirmCheckProtocolIv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmCheckProtocolIv == null) {
        break missingId;
      }

      id = R.id.order_confirm_check_protocol_tv;
      TextView orderConfirmCheckProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmCheckProtocolTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_coupon_consl;
      View orderConfirmCouponConsl = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmCouponConsl == null) {
        break missingId;
      }

      id = R.id.order_confirm_coupon_desc_tv;
      TextView orderConfirmCouponDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmCouponDescTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_payment_layout;
      View orderConfirmPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmPaymentLayout == null) {
        break missingId;
      }
      // The payment section's binding is built here, between the coupon lookups and the list
      // lookup, so the payment section is handled before the recycler view is searched.
      IncludeOrderConfirmPaymentLayoutBinding binding_orderConfirmPaymentLayout = IncludeOrderConfirmPaymentLayoutBinding.bind(orderConfirmPaymentLayout);

      id = R.id.order_confirm_recycler_view;
      // The declared type fixes the cast inserted at this assignment; a non-RecyclerView under
      // this id raises ClassCastException instead of breaking out.
      RecyclerView orderConfirmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_one_consl;
      View orderConfirmTypeOneConsl = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeOneConsl == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_one_desc_tv;
      TextView orderConfirmTypeOneDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeOneDescTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_one_none_consl;
      View orderConfirmTypeOneNoneConsl = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeOneNoneConsl == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_one_title_tv;
      TextView orderConfirmTypeOneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeOneTitleTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_one_tv;
      TextView orderConfirmTypeOneTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeOneTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_third_consl;
      // Unlike the View-typed consl lookups, this one casts to ConstraintLayout and can fail on a
      // view of the wrong class.
      ConstraintLayout orderConfirmTypeThirdConsl = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeThirdConsl == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_three_tv;
      TextView orderConfirmTypeThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeThreeTv == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_two_consl;
      ConstraintLayout orderConfirmTypeTwoConsl = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeTwoConsl == null) {
        break missingId;
      }

      id = R.id.order_confirm_type_two_tv;
      TextView orderConfirmTypeTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTypeTwoTv == null) {
        break missingId;
      }

      id = R.id.send_type_consl;
      View sendTypeConsl = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeConsl == null) {
        break missingId;
      }

      // The root is cast only after every lookup and nested bind has completed, so a missing child
      // is reported before a root of the wrong class could fail the cast.
      return new FragmentShoppingOrderConfirmBinding((LinearLayout) rootView, binding_orderConfirmBikeInfoLayout, binding_orderConfirmBottomLayout, orderConfirmCheckProtocolIv, orderConfirmCheckProtocolTv, orderConfirmCouponConsl, orderConfirmCouponDescTv, binding_orderConfirmPaymentLayout, orderConfirmRecyclerView, orderConfirmTypeOneConsl, orderConfirmTypeOneDescTv, orderConfirmTypeOneNoneConsl, orderConfirmTypeOneTitleTv, orderConfirmTypeOneTv, orderConfirmTypeThirdConsl, orderConfirmTypeThreeTv, orderConfirmTypeTwoConsl, orderConfirmTypeTwoTv, sendTypeConsl);
    }
    // Reached only by a break; getResourceName turns the stored id into package:type/name text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
