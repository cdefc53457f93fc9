/*
 * Binds layout_buy_bike_info2, exposing one image view and two text views, left and right content,
 * under a LinearLayout root. Every inflate call routes to bind, which resolves
 * bug_bike_pic_image_view, buy_bike_info_left_content_tv and buy_bike_info_right_content_tv in
 * that order. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException. A returned binding therefore always has all three fields set.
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
import com.mmuu.travel.client.R;

public final class LayoutBuyBikeInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bugBikePicImageView;

  @NonNull
  public final TextView buyBikeInfoLeftContentTv;

  @NonNull
  public final TextView buyBikeInfoRightContentTv;

  private LayoutBuyBikeInfo2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bugBikePicImageView, @NonNull TextView buyBikeInfoLeftContentTv, @NonNull TextView buyBikeInfoRightContentTv) {
    this.rootView = rootView;
    this.bugBikePicImageView = bugBikePicImageView;
    this.buyBikeInfoLeftContentTv = buyBikeInfoLeftContentTv;
    this.buyBikeInfoRightContentTv = buyBikeInfoRightContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyBikeInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyBikeInfo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps the returned view this
    // layout's root; if the inflater attached it, the inflater would return parent instead, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_buy_bike_info2, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyBikeInfo2Binding bind(@NonNull View rootView) {
    // id keeps the last attempted lookup. For example, if the left content view is found but the
    // right one is not, the message names buy_bike_info_right_content_tv.
    int id;
    missingId: {
      id = R.id.bug_bike_pic_image_view;
      ImageView bugBikePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (bugBikePicImageView == null) {
        break missingId;
      }

      id = R.id.buy_bike_info_left_content_tv;
      TextView buyBikeInfoLeftContentTv = ViewBindings.findChildViewById(rootView, id);
      if (buyBikeInfoLeftContentTv == null) {
        break missingId;
      }

      id = R.id.buy_bike_info_right_content_tv;
      TextView buyBikeInfoRightContentTv = ViewBindings.findChildViewById(rootView, id);
      if (buyBikeInfoRightContentTv == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for the cast to succeed.
      return new LayoutBuyBikeInfo2Binding((LinearLayout) rootView, bugBikePicImageView, buyBikeInfoLeftContentTv, buyBikeInfoRightContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
