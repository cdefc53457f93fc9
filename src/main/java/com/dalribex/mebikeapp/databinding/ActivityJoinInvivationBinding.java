/*
 * Binds the three required children of the activity_join_invivation layout, two Buttons and a
 * ViewPager, under a LinearLayout root. inflate creates the tree and calls bind. bind looks up
 * direct_button, indirect_button and viewPager in that order and throws a NullPointerException
 * naming the first one absent.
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
import androidx.viewpager.widget.ViewPager;
import com.mmuu.travel.client.R;

public final class ActivityJoinInvivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button directButton;

  @NonNull
  public final Button indirectButton;

  /**
   * The ViewPager is handed over without an adapter, so whatever pages it shows must be supplied
   * by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityJoinInvivationBinding(@NonNull LinearLayout rootView, @NonNull Button directButton, @NonNull Button indirectButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.directButton = directButton;
    this.indirectButton = indirectButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinInvivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinInvivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; addView
    // below does the attaching when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_invivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinInvivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.direct_button;
      Button directButton = ViewBindings.findChildViewById(rootView, id);
      if (directButton == null) {
        break missingId;
      }

      id = R.id.indirect_button;
      Button indirectButton = ViewBindings.findChildViewById(rootView, id);
      if (indirectButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityJoinInvivationBinding((LinearLayout) rootView, directButton, indirectButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
