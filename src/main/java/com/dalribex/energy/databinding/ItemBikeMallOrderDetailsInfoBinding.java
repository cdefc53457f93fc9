/*
 * Holds final references to the three TextViews of an order details info row, under a LinearLayout
 * root. inflate builds the tree and calls bind. bind finds tv_content, tv_label and tv_title in
 * that order and throws a NullPointerException naming the first one absent.
 */
package com.dalribex.energy.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.energy.R;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class ItemBikeMallOrderDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemBikeMallOrderDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeMallOrderDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeMallOrderDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the row root; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_bike_mall_order_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeMallOrderDetailsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A null lookup breaks to the exception after this block; all three views must exist to reach
    // the return.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) AppUtils.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) AppUtils.findChildView(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppUtils.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemBikeMallOrderDetailsInfoBinding((LinearLayout) rootView, tvContent, tvLabel,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
