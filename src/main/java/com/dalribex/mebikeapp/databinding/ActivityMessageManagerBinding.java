/*
 * Binds the two required children of activity_message_manager, an ImageView and a TopBarLayout,
 * under a LinearLayout root. inflate creates the tree and calls bind, which looks up
 * switch_notification and then top_bar_layout. A missing id ends the lookups with a
 * NullPointerException naming it; the binding is built only when both are found.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityMessageManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain ImageView, so it keeps no checked state of its own; whatever on/off look it
   * has is set by the caller.
   */
  @NonNull
  public final ImageView switchNotification;

  @NonNull
  public final TopBarLayout topBarLayout;

  private ActivityMessageManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView switchNotification, @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.switchNotification = switchNotification;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_notification;
      ImageView switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      return new ActivityMessageManagerBinding((LinearLayout) rootView, switchNotification, topBarLayout);
    }
    // Reached only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
