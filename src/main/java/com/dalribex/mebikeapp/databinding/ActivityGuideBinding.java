/*
 * Binds the activity_guide layout: a confirm Button, a LinearLayout of dots, two dot Views and a
 * ViewPager2 under a LinearLayout root. Both inflate overloads end in bind. bind looks up the five
 * children in order and returns a binding only when all are present, otherwise throwing with the
 * missing ID's name.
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
import androidx.viewpager2.widget.ViewPager2;
import com.mmuu.travel.client.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout dotLayout;

  /**
   * Typed as a plain View, so callers can use only View methods on it, such as background or
   * selection state, without casting.
   */
  @NonNull
  public final View firstDot;

  @NonNull
  public final View secondDot;

  @NonNull
  public final ViewPager2 vpGuide;

  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull LinearLayout dotLayout, @NonNull View firstDot, @NonNull View secondDot, @NonNull ViewPager2 vpGuide) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dotLayout = dotLayout;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, and adds the view only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set to the failed ID; the dots are checked after
    // dotLayout, so a missing container is reported first.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.first_dot;
      View firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.second_dot;
      View secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // Reached only after all five views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, confirmButton, dotLayout, firstDot, secondDot, vpGuide);
    }
    // Example: if second_dot is absent, the exception message ends with the resource name for
    // second_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
