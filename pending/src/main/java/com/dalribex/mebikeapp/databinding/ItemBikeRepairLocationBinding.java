package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ItemBikeRepairLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View data;

  private ItemBikeRepairLocationBinding(@NonNull LinearLayout rootView, @NonNull View data) {
    this.rootView = rootView;
    this.data = data;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeRepairLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeRepairLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bike_repair_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeRepairLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data;
      View data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      return new ItemBikeRepairLocationBinding((LinearLayout) rootView, data);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
