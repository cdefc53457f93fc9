/*
 * View binding for the pay-type selection dialog layout. It holds direct references to the
 * payment-option icons, their row layouts, a divider, the pay-now button and the discount text,
 * with a LinearLayout as root. inflate reads the layout without attaching it and, when asked, adds
 * it to the parent itself; it then always goes through bind. bind looks up every view by id and
 * builds the object only when all of them exist. Otherwise it throws with the resource name of the
 * first id it could not find.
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

public final class DialogShowPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRechargeDepositAli;

  @NonNull
  public final ImageView ivRechargeDepositUniPay;

  @NonNull
  public final ImageView ivRechargeDepositWechat;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llSelectPayTypeAli;

  /**
   * This field name spells "Paytype" in lower case while the Ali row field uses "PayType",
   * matching the ids R.id.llSelectPaytypeWechat and R.id.llSelectPayTypeAli.
   */
  @NonNull
  public final LinearLayout llSelectPaytypeWechat;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final TextView tvUnipayDiscountsIntroduce;

  @NonNull
  public final LinearLayout unipayLayout;

  private DialogShowPaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRechargeDepositAli, @NonNull ImageView ivRechargeDepositUniPay, @NonNull ImageView ivRechargeDepositWechat, @NonNull View lineView, @NonNull LinearLayout llSelectPayTypeAli, @NonNull LinearLayout llSelectPaytypeWechat, @NonNull Button payNowButton, @NonNull TextView tvUnipayDiscountsIntroduce, @NonNull LinearLayout unipayLayout) {
    this.rootView = rootView;
    this.ivRechargeDepositAli = ivRechargeDepositAli;
    this.ivRechargeDepositUniPay = ivRechargeDepositUniPay;
    this.ivRechargeDepositWechat = ivRechargeDepositWechat;
    this.lineView = lineView;
    this.llSelectPayTypeAli = llSelectPayTypeAli;
    this.llSelectPaytypeWechat = llSelectPaytypeWechat;
    this.payNowButton = payNowButton;
    this.tvUnipayDiscountsIntroduce = tvUnipayDiscountsIntroduce;
    this.unipayLayout = unipayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPaytypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The explicit addView below does the attaching, so passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.ivRechargeDepositAli;
      ImageView ivRechargeDepositAli = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeDepositAli == null) {
        break missingId;
      }

      id = R.id.iv_recharge_deposit_uni_pay;
      ImageView ivRechargeDepositUniPay = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeDepositUniPay == null) {
        break missingId;
      }

      id = R.id.ivRechargeDepositWechat;
      ImageView ivRechargeDepositWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeDepositWechat == null) {
        break missingId;
      }

      id = R.id.line_view;
      // The divider is looked up as a plain View, so any view type with this id satisfies the
      // check.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llSelectPayTypeAli;
      LinearLayout llSelectPayTypeAli = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPayTypeAli == null) {
        break missingId;
      }

      id = R.id.llSelectPaytypeWechat;
      LinearLayout llSelectPaytypeWechat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaytypeWechat == null) {
        break missingId;
      }

      id = R.id.payNowButton;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.tv_unipay_discounts_introduce;
      TextView tvUnipayDiscountsIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvUnipayDiscountsIntroduce == null) {
        break missingId;
      }

      id = R.id.unipay_layout;
      LinearLayout unipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (unipayLayout == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogShowPaytypeBinding((LinearLayout) rootView, ivRechargeDepositAli, ivRechargeDepositUniPay, ivRechargeDepositWechat, lineView, llSelectPayTypeAli, llSelectPaytypeWechat, payNowButton, tvUnipayDiscountsIntroduce, unipayLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message. Lookups run in
    // declaration order, so when ivRechargeDepositAli is absent, its name is reported even if
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
