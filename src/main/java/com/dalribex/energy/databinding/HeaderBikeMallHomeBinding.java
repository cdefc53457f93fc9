/*
 * Holds final references to the four children of the bike mall header layout under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind resolves the children in
 * order and builds the object only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.dalribex.energy.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.energy.R;

import androidx.viewbinding.ViewBinding;

/** Provides direct access to all the views for a single layout resource. */
public final class HeaderBikeMallHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass under btn_my_order, a Button
   * included.
   */
  @NonNull
  public final TextView btnMyOrder;

  @NonNull
  public final ImageView ivMallIntroduce;

  @NonNull
  public final TextView tvOfficialSelf;

  @NonNull
  public final View viewMallIntroduceBg;

  private HeaderBikeMallHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMyOrder, @NonNull ImageView ivMallIntroduce,
      @NonNull TextView tvOfficialSelf, @NonNull View viewMallIntroduceBg) {
    this.rootView = rootView;
    this.btnMyOrder = btnMyOrder;
    this.ivMallIntroduce = ivMallIntroduce;
    this.tvOfficialSelf = tvOfficialSelf;
    this.viewMallIntroduceBg = viewMallIntroduceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBikeMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBikeMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the header root itself. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_bike_mall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBikeMallHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A null lookup breaks out of this block to the exception below; only a full set of four views
    // reaches the return.
    missingId: {
      id = R.id.btn_my_order;
      TextView btnMyOrder = (TextView) AppUtils.findChildView(id, rootView);
      if (btnMyOrder == null) {
        break missingId;
      }

      id = R.id.iv_mall_introduce;
      ImageView ivMallIntroduce = (ImageView) AppUtils.findChildView(id, rootView);
      if (ivMallIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_official_self;
      TextView tvOfficialSelf = (TextView) AppUtils.findChildView(id, rootView);
      if (tvOfficialSelf == null) {
        break missingId;
      }

      id = R.id.view_mall_introduce_bg;
      View viewMallIntroduceBg = AppUtils.findChildView(id, rootView);
      if (viewMallIntroduceBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new HeaderBikeMallHomeBinding((ConstraintLayout) rootView, btnMyOrder, ivMallIntroduce,
          tvOfficialSelf, viewMallIntroduceBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
