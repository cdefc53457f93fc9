/*
 * Gives typed references to the main screen's pager and its two LinearLayout containers. Inflate
 * builds the tree from the layout resource, and bind resolves the three children by id. Bind
 * throws at the first one that is absent, so a returned holder always has all three.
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
import androidx.viewpager2.widget.ViewPager2;
import com.mmuu.travel.client.R;

public final class ActivityPeopleGoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned as a LinearLayout, so a view of another class under this id
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutNoAgreement;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final ViewPager2 vpHome;

  private ActivityPeopleGoMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNoAgreement, @NonNull LinearLayout llBottomMenu, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.layoutNoAgreement = layoutNoAgreement;
    this.llBottomMenu = llBottomMenu;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleGoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleGoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that bind gets the layout's own root, which it casts to LinearLayout.
    // With attachToParent true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.activity_people_go_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleGoMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at the view that was not found, and the code after the
    // block reports it.
    missingId: {
      id = R.id.layout_no_agreement;
      LinearLayout layoutNoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      return new ActivityPeopleGoMainBinding((LinearLayout) rootView, layoutNoAgreement, llBottomMenu, vpHome);
    }
    // For instance, if vp_home is absent but the two containers are found, id still holds
    // R.id.vp_home here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
