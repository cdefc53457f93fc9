/*
 * Binds the activity_company_personal_bike_repair layout: an included confirm-button layout, an
 * EditText and a RecyclerView under a LinearLayout root. The inflate overloads create the view
 * tree and pass it to bind. bind resolves the three children in order and builds the binding only
 * when all of them exist.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityCompanyPersonalBikeRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomConfirmButtonBinding bottomView;

  @NonNull
  public final EditText repairIntroduceEditText;

  @NonNull
  public final RecyclerView repairLocationRecyclerView;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private ActivityCompanyPersonalBikeRepairBinding(@NonNull LinearLayout rootView, @NonNull LayoutBottomConfirmButtonBinding bottomView, @NonNull EditText repairIntroduceEditText, @NonNull RecyclerView repairLocationRecyclerView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.repairIntroduceEditText = repairIntroduceEditText;
    this.repairLocationRecyclerView = repairLocationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPersonalBikeRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPersonalBikeRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through the explicit addView
    // below; a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_company_personal_bike_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPersonalBikeRepairBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID, so the code
    // after the block can report it.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The bottom_view include is wrapped in its own binding before the remaining lookups run.
      LayoutBottomConfirmButtonBinding binding_bottomView = LayoutBottomConfirmButtonBinding.bind(bottomView);

      id = R.id.repairIntroduceEditText;
      EditText repairIntroduceEditText = ViewBindings.findChildViewById(rootView, id);
      if (repairIntroduceEditText == null) {
        break missingId;
      }

      id = R.id.repair_location_recycler_view;
      RecyclerView repairLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repairLocationRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityCompanyPersonalBikeRepairBinding((LinearLayout) rootView, binding_bottomView, repairIntroduceEditText, repairLocationRecyclerView);
    }
    // Example: if repair_location_recycler_view is absent, the first two lookups succeed, the
    // third breaks out, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
