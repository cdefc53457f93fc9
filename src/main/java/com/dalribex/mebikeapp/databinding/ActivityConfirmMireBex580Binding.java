/*
 * Binds the activity_confirm_mire_bex580 layout, which has a back ImageView, three TextViews, a
 * bike ImageView, a MagicIndicator and a ViewPager under a LinearLayout root. The inflate
 * overloads inflate the layout and delegate to bind. bind checks the seven views in declaration
 * order and fails on the first one that is absent, so every public field of a returned binding is
 * non-null.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.mmuu.travel.client.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityConfirmMireBex580Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView batteryIntroduceTextView;

  @NonNull
  public final TextView bikeDriveDistanceTextView;

  @NonNull
  public final TextView bikeDriveTitleTextView;

  @NonNull
  public final ImageView bikeImageView;

  /**
   * Holds a MagicIndicator from the net.lucode.hackware library, not a platform tab widget;
   * callers must configure it as that type.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * A ViewPager from androidx.viewpager, which is the older pager and not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes every view already resolved by bind; no lookup happens here.
   */
  private ActivityConfirmMireBex580Binding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView batteryIntroduceTextView, @NonNull TextView bikeDriveDistanceTextView, @NonNull TextView bikeDriveTitleTextView, @NonNull ImageView bikeImageView, @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.batteryIntroduceTextView = batteryIntroduceTextView;
    this.bikeDriveDistanceTextView = bikeDriveDistanceTextView;
    this.bikeDriveTitleTextView = bikeDriveTitleTextView;
    this.bikeImageView = bikeImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmMireBex580Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmMireBex580Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the optional addView below is the only place the
    // view gets attached.
    View root = inflater.inflate(R.layout.activity_confirm_mire_bex580, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmMireBex580Binding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path can say which view was missing.
    int id;
    // Lookups stop at the first null, so later views are never searched once an earlier one is
    // missing.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.batteryIntroduceTextView;
      TextView batteryIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.bike_drive_distance_text_view;
      TextView bikeDriveDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeDriveDistanceTextView == null) {
        break missingId;
      }

      id = R.id.bike_drive_title_text_view;
      TextView bikeDriveTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeDriveTitleTextView == null) {
        break missingId;
      }

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the root must be a LinearLayout for
      // this cast to pass.
      return new ActivityConfirmMireBex580Binding((LinearLayout) rootView, backButton, batteryIntroduceTextView, bikeDriveDistanceTextView, bikeDriveTitleTextView, bikeImageView, tabLayout, viewPager);
    }
    // Example: when bikeImageView is missing, id equals R.id.bikeImageView at the break, and that
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
