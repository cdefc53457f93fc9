package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityBicycleRepairResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView auditRecyclerView;

  @NonNull
  public final TopBarLayout mTopBarLayout;

  private ActivityBicycleRepairResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView auditRecyclerView, @NonNull TopBarLayout mTopBarLayout) {
    this.rootView = rootView;
    this.auditRecyclerView = auditRecyclerView;
    this.mTopBarLayout = mTopBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bicycle_repair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBicycleRepairResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audit_recycler_view;
      RecyclerView auditRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (auditRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_top_bar_layout;
      TopBarLayout mTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      return new ActivityBicycleRepairResultBinding((LinearLayout) rootView, auditRecyclerView, mTopBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
