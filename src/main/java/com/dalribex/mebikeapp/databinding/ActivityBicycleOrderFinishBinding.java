/*
 * Binds the activity_bicycle_order_finish layout, whose one required child is a button. inflate
 * builds the view tree and passes it to bind. bind returns a binding holding the root and the
 * button, or throws if the button's id is not found.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityBicycleOrderFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  private ActivityBicycleOrderFinishBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBicycleOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBicycleOrderFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching, if requested, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.activity_bicycle_order_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBicycleOrderFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when the button was found. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityBicycleOrderFinishBinding((LinearLayout) rootView, confirmButton);
    }
    // Builds the error text from the id that the failed lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
