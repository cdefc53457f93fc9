/*
 * Binds the layout_rent_mating_service layout, a LinearLayout root with one nested LinearLayout,
 * so callers can reach that inner container as llMatingServiceList. inflate builds the tree and
 * bind resolves the one required child or throws.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutRentMatingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMatingServiceList;

  private LayoutRentMatingServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMatingServiceList) {
    this.rootView = rootView;
    this.llMatingServiceList = llMatingServiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentMatingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentMatingServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_rent_mating_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentMatingServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_mating_service_list;
      LinearLayout llMatingServiceList = ViewBindings.findChildViewById(rootView, id);
      if (llMatingServiceList == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout too; another root type fails at this cast after the
      // child lookup has passed.
      return new LayoutRentMatingServiceBinding((LinearLayout) rootView, llMatingServiceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
