/*
 * Binds layout_coupons, giving typed access to a RecyclerView, five TextViews and an ImageView
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which looks up
 * the seven ids in a fixed order and builds the binding only when all are found. The first absent
 * id ends the search and is reported by resource name in a NullPointerException, so no field of a
 * returned binding is null. The RecyclerView is only referenced here; this class sets no adapter
 * or layout manager on it.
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
import com.mmuu.travel.client.R;

public final class LayoutCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponTipsRv;

  @NonNull
  public final TextView couponsAmountTv;

  @NonNull
  public final TextView couponsConditionsTv;

  @NonNull
  public final TextView couponsTimeTv;

  @NonNull
  public final TextView couponsTitleTv;

  @NonNull
  public final ImageView outTimeIv;

  @NonNull
  public final TextView toUseTv;

  private LayoutCouponsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView couponTipsRv, @NonNull TextView couponsAmountTv, @NonNull TextView couponsConditionsTv, @NonNull TextView couponsTimeTv, @NonNull TextView couponsTitleTv, @NonNull ImageView outTimeIv, @NonNull TextView toUseTv) {
    this.rootView = rootView;
    this.couponTipsRv = couponTipsRv;
    this.couponsAmountTv = couponsAmountTv;
    this.couponsConditionsTv = couponsConditionsTv;
    this.couponsTimeTv = couponsTimeTv;
    this.couponsTitleTv = couponsTitleTv;
    this.outTimeIv = outTimeIv;
    this.toUseTv = toUseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, not parent,
    // which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_coupons, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, if every view up to couponsTimeTv exists but couponsTitleTv does not, the message
    // contains couponsTitleTv and the later ids are never checked.
    missingId: {
      id = R.id.couponTipsRv;
      RecyclerView couponTipsRv = ViewBindings.findChildViewById(rootView, id);
      if (couponTipsRv == null) {
        break missingId;
      }

      id = R.id.couponsAmountTv;
      TextView couponsAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsAmountTv == null) {
        break missingId;
      }

      id = R.id.couponsConditionsTv;
      TextView couponsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsConditionsTv == null) {
        break missingId;
      }

      id = R.id.couponsTimeTv;
      TextView couponsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsTimeTv == null) {
        break missingId;
      }

      id = R.id.couponsTitleTv;
      TextView couponsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponsTitleTv == null) {
        break missingId;
      }

      id = R.id.outTimeIv;
      ImageView outTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (outTimeIv == null) {
        break missingId;
      }

      id = R.id.toUseTv;
      TextView toUseTv = ViewBindings.findChildViewById(rootView, id);
      if (toUseTv == null) {
        break missingId;
      }

      // All seven views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutCouponsBinding((LinearLayout) rootView, couponTipsRv, couponsAmountTv, couponsConditionsTv, couponsTimeTv, couponsTitleTv, outTimeIv, toUseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
