/*
 * Gathers fifteen views of R.layout.activity_calra_no_select: image views, title and value labels,
 * three RecyclerViews, a NumberButton and a nested holder for the included bottom layout. Callers
 * get a holder from an inflate method or from bind on an existing root. bind checks the ids in a
 * fixed order and throws a NullPointerException naming the first missing one. Because the only
 * constructor is private and reached after every check, each field of a returned holder refers to
 * a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.mebikeapp.widget.NumberButton;
import com.mmuu.travel.client.R;

/**
 * Immutable after construction: every field is final and set once from the views bind found.
 */
public final class ActivityCalraNoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonIv;

  @NonNull
  public final ImageView bikeImageIv;

  /**
   * Holds a LayoutBottomConfirmButtonBinding built from the included view, so the bottom button's
   * own views come through this nested holder.
   */
  @NonNull
  public final LayoutBottomConfirmButtonBinding bottomLayout;

  @NonNull
  public final TextView buyNumTitleTv;

  @NonNull
  public final RecyclerView colorShowRv;

  @NonNull
  public final TextView maxMileageValueTv;

  @NonNull
  public final TextView maxPowerValueTv;

  @NonNull
  public final TextView maxSpeedValueTv;

  @NonNull
  public final NumberButton numberButton;

  @NonNull
  public final RecyclerView rentTimeRv;

  @NonNull
  public final TextView rentTimeTitleTv;

  @NonNull
  public final TextView titleTipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView useTypeRv;

  @NonNull
  public final TextView useTypeTitleTv;

  /**
   * Stores references only; bind has already rejected every null before calling it.
   */
  private ActivityCalraNoSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButtonIv, @NonNull ImageView bikeImageIv, @NonNull LayoutBottomConfirmButtonBinding bottomLayout, @NonNull TextView buyNumTitleTv, @NonNull RecyclerView colorShowRv, @NonNull TextView maxMileageValueTv, @NonNull TextView maxPowerValueTv, @NonNull TextView maxSpeedValueTv, @NonNull NumberButton numberButton, @NonNull RecyclerView rentTimeRv, @NonNull TextView rentTimeTitleTv, @NonNull TextView titleTipsTv, @NonNull TextView titleTv, @NonNull RecyclerView useTypeRv, @NonNull TextView useTypeTitleTv) {
    this.rootView = rootView;
    this.backButtonIv = backButtonIv;
    this.bikeImageIv = bikeImageIv;
    this.bottomLayout = bottomLayout;
    this.buyNumTitleTv = buyNumTitleTv;
    this.colorShowRv = colorShowRv;
    this.maxMileageValueTv = maxMileageValueTv;
    this.maxPowerValueTv = maxPowerValueTv;
    this.maxSpeedValueTv = maxSpeedValueTv;
    this.numberButton = numberButton;
    this.rentTimeRv = rentTimeRv;
    this.rentTimeTitleTv = rentTimeTitleTv;
    this.titleTipsTv = titleTipsTv;
    this.titleTv = titleTv;
    this.useTypeRv = useTypeRv;
    this.useTypeTitleTv = useTypeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the result's root is free for the caller to
   * place.
   */
  @NonNull
  public static ActivityCalraNoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalraNoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false; a non-null parent only lends its layout params, and the
    // return value stays the layout root.
    View root = inflater.inflate(R.layout.activity_calra_no_select, parent, false);
    // With attachToParent true the parent must exist, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalraNoSelectBinding bind(@NonNull View rootView) {
    // Keeps the id under search, so the code after the block can name the view that was not found.
    int id;
    missingId: {
      id = R.id.backButtonIv;
      // The search starts from rootView's children; a view whose id equals rootView's own id is
      // not matched.
      ImageView backButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (backButtonIv == null) {
        break missingId;
      }

      id = R.id.bikeImageIv;
      ImageView bikeImageIv = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // The include is first required as a plain view; a null here breaks out with id set to
      // R.id.bottomLayout.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Built in place, so a failure inside the nested bind propagates before any later id such as
      // buy_num_title_tv is checked.
      LayoutBottomConfirmButtonBinding binding_bottomLayout = LayoutBottomConfirmButtonBinding.bind(bottomLayout);

      id = R.id.buy_num_title_tv;
      TextView buyNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNumTitleTv == null) {
        break missingId;
      }

      id = R.id.color_show_rv;
      RecyclerView colorShowRv = ViewBindings.findChildViewById(rootView, id);
      if (colorShowRv == null) {
        break missingId;
      }

      id = R.id.maxMileageValueTv;
      TextView maxMileageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxMileageValueTv == null) {
        break missingId;
      }

      id = R.id.maxPowerValueTv;
      TextView maxPowerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerValueTv == null) {
        break missingId;
      }

      id = R.id.maxSpeedValueTv;
      TextView maxSpeedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedValueTv == null) {
        break missingId;
      }

      id = R.id.number_button;
      NumberButton numberButton = ViewBindings.findChildViewById(rootView, id);
      if (numberButton == null) {
        break missingId;
      }

      id = R.id.rent_time_rv;
      RecyclerView rentTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (rentTimeRv == null) {
        break missingId;
      }

      id = R.id.rent_time_title_tv;
      TextView rentTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tips_tv;
      TextView titleTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.use_type_rv;
      RecyclerView useTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (useTypeRv == null) {
        break missingId;
      }

      // The last required id; reaching the return below means all fifteen lookups succeeded.
      id = R.id.use_type_title_tv;
      TextView useTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useTypeTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCalraNoSelectBinding((LinearLayout) rootView, backButtonIv, bikeImageIv, binding_bottomLayout, buyNumTitleTv, colorShowRv, maxMileageValueTv, maxPowerValueTv, maxSpeedValueTv, numberButton, rentTimeRv, rentTimeTitleTv, titleTipsTv, titleTv, useTypeRv, useTypeTitleTv);
    }
    // For example, a missing use_type_rv yields a resource name of the form
    // package:id/use_type_rv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
