/*
 * View binding for the unavailable-bike dialog layout: a LinearLayout root with a close button, a
 * confirm button and an info text. inflate reads the layout without attaching it, optionally adds
 * it to the parent, and then calls bind. bind fetches the three views in a fixed order and returns
 * the binding only if each one is found. A missing id ends in a NullPointerException that names
 * the resource.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogUnavailableBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView infoTextView;

  private DialogUnavailableBikeBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull Button confirmButton, @NonNull TextView infoTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnavailableBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnavailableBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_unavailable_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnavailableBikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves the failing
    // id in place for the message below.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This id uses underscore naming, unlike the camel-case closeButton and infoTextView ids,
      // and must match the layout exactly.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogUnavailableBikeBinding((LinearLayout) rootView, closeButton, confirmButton, infoTextView);
    }
    // Because lookups stop at the first null, only the first missing view in the order close,
    // confirm, info appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
