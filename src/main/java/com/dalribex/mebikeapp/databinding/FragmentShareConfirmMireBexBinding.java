/*
 * Builds typed references to the views of the fragment_share_confirm_mire_bex layout, whose root
 * is a LinearLayout. The layout has area and pricing text, several buttons and images, and an
 * included bottom confirm section that gets its own LayoutBottomConfirmButtonBinding. The inflate
 * overloads inflate the layout unattached, add it to a parent when asked, and call bind. bind
 * looks up each child by id in the written order, builds the nested binding as soon as its
 * container is found, and calls the constructor only when everything was found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentShareConfirmMireBexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view with id area_button must be a Button or subclass; a plain
   * TextView under that id would fail the cast in bind.
   */
  @NonNull
  public final Button areaButton;

  @NonNull
  public final ImageView areaImageView;

  @NonNull
  public final TextView areaIntroduceContentTextView;

  @NonNull
  public final TextView areaIntroduceTitleTextView;

  /**
   * A nested binding rather than a view; the included section's own children are reached through
   * its fields, and its root is the view found under bottomLayout.
   */
  @NonNull
  public final LayoutBottomConfirmButtonBinding bottomLayout;

  @NonNull
  public final TextView consumptionRuleTextView;

  @NonNull
  public final TextView miniConsumptionTextView;

  @NonNull
  public final TextView preferentialTextView;

  @NonNull
  public final Button valuationRuleButton;

  @NonNull
  public final ImageView wechatPayArrow;

  @NonNull
  public final Button wechatPayButton;

  @NonNull
  public final ImageView wechatPayLineImageView;

  @NonNull
  public final TextView wechatPayTitleTextView;

  /**
   * Private and used only by bind after every lookup returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private FragmentShareConfirmMireBexBinding(@NonNull LinearLayout rootView, @NonNull Button areaButton, @NonNull ImageView areaImageView, @NonNull TextView areaIntroduceContentTextView, @NonNull TextView areaIntroduceTitleTextView, @NonNull LayoutBottomConfirmButtonBinding bottomLayout, @NonNull TextView consumptionRuleTextView, @NonNull TextView miniConsumptionTextView, @NonNull TextView preferentialTextView, @NonNull Button valuationRuleButton, @NonNull ImageView wechatPayArrow, @NonNull Button wechatPayButton, @NonNull ImageView wechatPayLineImageView, @NonNull TextView wechatPayTitleTextView) {
    this.rootView = rootView;
    this.areaButton = areaButton;
    this.areaImageView = areaImageView;
    this.areaIntroduceContentTextView = areaIntroduceContentTextView;
    this.areaIntroduceTitleTextView = areaIntroduceTitleTextView;
    this.bottomLayout = bottomLayout;
    this.consumptionRuleTextView = consumptionRuleTextView;
    this.miniConsumptionTextView = miniConsumptionTextView;
    this.preferentialTextView = preferentialTextView;
    this.valuationRuleButton = valuationRuleButton;
    this.wechatPayArrow = wechatPayArrow;
    this.wechatPayButton = wechatPayButton;
    this.wechatPayLineImageView = wechatPayLineImageView;
    this.wechatPayTitleTextView = wechatPayTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareConfirmMireBexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without inflation-time layout parameters, so the
    // container that receives it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareConfirmMireBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached during inflation, so root is always the layout's top view and never the
    // parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_share_confirm_mire_bex, parent, false);
    // Requesting attachment requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareConfirmMireBexBinding bind(@NonNull View rootView) {
    // Updated before every search, so after a break it names the first child that could not be
    // found.
    int id;
    missingId: {
      // Each step either finds its view or breaks out; later steps do not run after a miss. For
      // example, if area_button is missing, no other id is searched, and only area_button is
      // reported.
      id = R.id.area_button;
      Button areaButton = ViewBindings.findChildViewById(rootView, id);
      if (areaButton == null) {
        break missingId;
      }

      id = R.id.areaImageView;
      ImageView areaImageView = ViewBindings.findChildViewById(rootView, id);
      if (areaImageView == null) {
        break missingId;
      }

      id = R.id.area_introduce_content_text_view;
      TextView areaIntroduceContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaIntroduceContentTextView == null) {
        break missingId;
      }

      id = R.id.area_introduce_title_text_view;
      TextView areaIntroduceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaIntroduceTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // Only the container of the included section is searched here; its inner views are resolved
      // by the nested binding's own bind.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the consumption, pricing and remaining
      // lookups, so any failure inside it surfaces before those later ids are checked.
      LayoutBottomConfirmButtonBinding binding_bottomLayout = LayoutBottomConfirmButtonBinding.bind(bottomLayout);

      id = R.id.consumption_rule_text_view;
      TextView consumptionRuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionRuleTextView == null) {
        break missingId;
      }

      id = R.id.mini_consumption_text_view;
      TextView miniConsumptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (miniConsumptionTextView == null) {
        break missingId;
      }

      id = R.id.preferential_text_view;
      TextView preferentialTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferentialTextView == null) {
        break missingId;
      }

      id = R.id.valuation_rule_button;
      Button valuationRuleButton = ViewBindings.findChildViewById(rootView, id);
      if (valuationRuleButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_arrow;
      ImageView wechatPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayArrow == null) {
        break missingId;
      }

      id = R.id.wechat_pay_button;
      // The inferred generic type inserts a cast to Button here; a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      Button wechatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_line_image_view;
      ImageView wechatPayLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLineImageView == null) {
        break missingId;
      }

      id = R.id.wechat_pay_title_text_view;
      TextView wechatPayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayTitleTextView == null) {
        break missingId;
      }

      // The root cast happens last, after all thirteen lookups and the nested bind, so a missing
      // child always takes precedence over a wrong root class.
      return new FragmentShareConfirmMireBexBinding((LinearLayout) rootView, areaButton, areaImageView, areaIntroduceContentTextView, areaIntroduceTitleTextView, binding_bottomLayout, consumptionRuleTextView, miniConsumptionTextView, preferentialTextView, valuationRuleButton, wechatPayArrow, wechatPayButton, wechatPayLineImageView, wechatPayTitleTextView);
    }
    // getResourceName yields the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
