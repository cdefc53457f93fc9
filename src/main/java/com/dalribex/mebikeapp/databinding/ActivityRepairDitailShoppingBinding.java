/*
 * Gives typed references to the repair-detail layout: two RecyclerViews and six TextViews in label
 * and content pairs. Inflate builds the tree from the layout resource. Bind looks up the eight
 * children by id in constructor order and throws at the first one missing, so every field of a
 * returned holder is set.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityRepairDitailShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RecyclerView fields are handed out bare. This class sets no adapter or layout manager on
   * them, and the two are told apart only by id.
   */
  @NonNull
  public final RecyclerView orderDetailResultRv;

  @NonNull
  public final TextView repairDescContentTv;

  @NonNull
  public final TextView repairDescTv;

  @NonNull
  public final RecyclerView repairImagesRv;

  @NonNull
  public final TextView repairLocationContentTv;

  @NonNull
  public final TextView repairLocationTv;

  @NonNull
  public final TextView repairTimeContentTv;

  @NonNull
  public final TextView repairTimeTv;

  private ActivityRepairDitailShoppingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orderDetailResultRv, @NonNull TextView repairDescContentTv, @NonNull TextView repairDescTv, @NonNull RecyclerView repairImagesRv, @NonNull TextView repairLocationContentTv, @NonNull TextView repairLocationTv, @NonNull TextView repairTimeContentTv, @NonNull TextView repairTimeTv) {
    this.rootView = rootView;
    this.orderDetailResultRv = orderDetailResultRv;
    this.repairDescContentTv = repairDescContentTv;
    this.repairDescTv = repairDescTv;
    this.repairImagesRv = repairImagesRv;
    this.repairLocationContentTv = repairLocationContentTv;
    this.repairLocationTv = repairLocationTv;
    this.repairTimeContentTv = repairTimeContentTv;
    this.repairTimeTv = repairTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDitailShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDitailShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, the call returns the layout's own root, which bind casts to LinearLayout.
    // The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_ditail_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDitailShoppingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the eight lookups lands after the block with id set to the first view
    // not found.
    missingId: {
      id = R.id.order_detail_result_rv;
      RecyclerView orderDetailResultRv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailResultRv == null) {
        break missingId;
      }

      // Each content view and its label have separate ids, so both must exist. A layout with only
      // the content view still fails at the label lookup.
      id = R.id.repair_desc_content_tv;
      TextView repairDescContentTv = ViewBindings.findChildViewById(rootView, id);
      if (repairDescContentTv == null) {
        break missingId;
      }

      id = R.id.repair_desc_tv;
      TextView repairDescTv = ViewBindings.findChildViewById(rootView, id);
      if (repairDescTv == null) {
        break missingId;
      }

      id = R.id.repair_images_rv;
      RecyclerView repairImagesRv = ViewBindings.findChildViewById(rootView, id);
      if (repairImagesRv == null) {
        break missingId;
      }

      id = R.id.repair_location_content_tv;
      TextView repairLocationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (repairLocationContentTv == null) {
        break missingId;
      }

      id = R.id.repair_location_tv;
      TextView repairLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (repairLocationTv == null) {
        break missingId;
      }

      id = R.id.repair_time_content_tv;
      TextView repairTimeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (repairTimeContentTv == null) {
        break missingId;
      }

      id = R.id.repair_time_tv;
      TextView repairTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (repairTimeTv == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The arguments follow the constructor's parameter
      // order.
      return new ActivityRepairDitailShoppingBinding((LinearLayout) rootView, orderDetailResultRv, repairDescContentTv, repairDescTv, repairImagesRv, repairLocationContentTv, repairLocationTv, repairTimeContentTv, repairTimeTv);
    }
    // For example, if repair_time_tv alone is missing, seven lookups pass and id holds
    // R.id.repair_time_tv when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
