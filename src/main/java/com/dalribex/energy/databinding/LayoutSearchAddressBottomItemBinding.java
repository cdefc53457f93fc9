/*
 * Binds layout_search_address_bottom_item, a LinearLayout row with two check boxes and two text
 * views for the address detail and the distance. Callers inflate it, or pass an existing row to
 * bind, and then fill the public fields directly. bind looks the four views up in turn and returns
 * a binding only when all are present; otherwise it throws, naming the first missing ID.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutSearchAddressBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvAddressDetail;

  /**
   * Declared as a CheckBox despite its name, so the view with ID tv_address_name has to be a
   * CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox tvAddressName;

  @NonNull
  public final TextView tvDistance;

  private LayoutSearchAddressBottomItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView tvAddressDetail, @NonNull CheckBox tvAddressName, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAddressBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAddressBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_address_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAddressBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      // The found view is cast to CheckBox on assignment, so a view of another type here makes
      // bind fail with a ClassCastException instead of the missing-view error.
      CheckBox tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a row with another root type throws too.
      return new LayoutSearchAddressBottomItemBinding((LinearLayout) rootView, checkbox, tvAddressDetail, tvAddressName, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
