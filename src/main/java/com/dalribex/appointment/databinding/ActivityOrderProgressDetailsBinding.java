/*
 * Binds the order progress screen's top bar, map view, progress list and area text to fields. bind
 * looks them up by id in order and throws an error naming the first one absent. Otherwise it
 * returns a holder whose fields are never null.
 */
package com.dalribex.appointment.databinding;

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
import com.dalribex.appointment.R;
import com.velnono.base.widget.TopBarLayout;
import com.velnono.common.map.GDMapView;

public final class ActivityOrderProgressDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final RecyclerView rvOrderProgress;

  @NonNull
  public final TextView tvTakeCarArea;

  private ActivityOrderProgressDetailsBinding(@NonNull LinearLayout rootView, @NonNull TopBarLayout layoutTopBar, @NonNull GDMapView mapView, @NonNull RecyclerView rvOrderProgress, @NonNull TextView tvTakeCarArea) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.mapView = mapView;
    this.rvOrderProgress = rvOrderProgress;
    this.tvTakeCarArea = tvTakeCarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProgressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProgressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to the parent by hand, so the binding's root is the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_progress_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProgressDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_topBar;
      TopBarLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A view with this id but of another type would throw ClassCastException at this assignment,
      // not the missing-view error.
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_order_progress;
      RecyclerView rvOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProgress == null) {
        break missingId;
      }

      id = R.id.tv_take_car_area;
      TextView tvTakeCarArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCarArea == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityOrderProgressDetailsBinding((LinearLayout) rootView, layoutTopBar, mapView, rvOrderProgress, tvTakeCarArea);
    }
    // id is the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
