/*
 * View binding for the exclusive-confirm fragment layout: three image views plus a nested binding
 * for an included bottom layout, under a LinearLayout root. inflate reads the layout unattached,
 * attaches it on request, and calls bind. bind first finds the include's root view by id and wraps
 * it with IncludeBottomCommonBinding.bind, then resolves the three images. A missing id ends in
 * NullPointerException with its resource name.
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

public final class FragmentExclusiveConfirmMireBexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding object for the included layout, not a View. Callers reach the
   * include's views through its fields.
   */
  @NonNull
  public final IncludeBottomCommonBinding bottomLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  private FragmentExclusiveConfirmMireBexBinding(@NonNull LinearLayout rootView, @NonNull IncludeBottomCommonBinding bottomLayout, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusiveConfirmMireBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusiveConfirmMireBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_exclusive_confirm_mire_bex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExclusiveConfirmMireBexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // The include is first located as a plain View by its bottomLayout id, and only then bound.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the image lookups, so anything it throws for the included
      // layout surfaces ahead of a missing image id.
      IncludeBottomCommonBinding binding_bottomLayout = IncludeBottomCommonBinding.bind(bottomLayout);

      // From here id tracks each image lookup in turn, first, second, third, so a break reports
      // the first one not found.
      id = R.id.first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.third_image_view;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The nested binding takes the bottomLayout
      // slot in place of the raw include view.
      return new FragmentExclusiveConfirmMireBexBinding((LinearLayout) rootView, binding_bottomLayout, firstImageView, secondImageView, thirdImageView);
    }
    // Only the earliest missing id reaches the message, because the block is left at the first
    // null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
