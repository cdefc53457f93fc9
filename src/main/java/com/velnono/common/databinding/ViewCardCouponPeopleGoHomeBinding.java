/*
 * Binds view_card_coupon_people_go_home: a LinearLayout root holding a buy Button, name,
 * introduction, normal-price and real-price texts, an ImageView and a label container. bind looks
 * up the seven children in field order and throws on the first one absent. The inflate overloads
 * build the view tree and pass its root to bind.
 */
package com.velnono.common.databinding;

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
import com.velnono.common.R;

public final class ViewCardCouponPeopleGoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivCardNormalPriceLine;

  /**
   * A LinearLayout, so code holding the binding can add child views to it.
   */
  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNormalPrice;

  @NonNull
  public final TextView tvCardRealPrice;

  @NonNull
  public final TextView tvIntroduce;

  private ViewCardCouponPeopleGoHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy, @NonNull ImageView ivCardNormalPriceLine, @NonNull LinearLayout llLabel, @NonNull TextView tvCardName, @NonNull TextView tvCardNormalPrice, @NonNull TextView tvCardRealPrice, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivCardNormalPriceLine = ivCardNormalPriceLine;
    this.llLabel = llLabel;
    this.tvCardName = tvCardName;
    this.tvCardNormalPrice = tvCardNormalPrice;
    this.tvCardRealPrice = tvCardRealPrice;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCouponPeopleGoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCouponPeopleGoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent for layout parameters and attachToRoot false, then added
    // with addView only when attachToParent is true. A true flag therefore requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_card_coupon_people_go_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCouponPeopleGoHomeBinding bind(@NonNull View rootView) {
    int id;
    // On success the block runs straight through and returns from inside it. Any break skips that
    // return and falls to the exception below, with id still set to the failed lookup. Example:
    // btn_buy and iv_card_normal_price_line are found but ll_label is missing, so the message
    // names ll_label and the four later lookups never run.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_card_normal_price_line;
      ImageView ivCardNormalPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNormalPriceLine == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_normal_price;
      TextView tvCardNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_real_price;
      TextView tvCardRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // All seven references are non-null here; the cast to LinearLayout assumes the given view is
      // this layout's root.
      return new ViewCardCouponPeopleGoHomeBinding((LinearLayout) rootView, btnBuy, ivCardNormalPriceLine, llLabel, tvCardName, tvCardNormalPrice, tvCardRealPrice, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
