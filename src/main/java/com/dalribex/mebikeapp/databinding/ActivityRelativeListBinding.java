/*
 * Gives typed references to the relative-list layout's ImageView, MagicIndicator and ViewPager.
 * Inflate builds the tree from the layout resource, and bind resolves the three children by id.
 * Bind throws at the first absent one, so callers get either a full holder or an exception.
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
import androidx.viewpager.widget.ViewPager;
import com.mmuu.travel.client.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRelativeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRelativeAccountIv;

  /**
   * Typed as the library's MagicIndicator, so a view of another class under this id fails with a
   * ClassCastException at lookup.
   */
  @NonNull
  public final MagicIndicator magicTabLayout;

  @NonNull
  public final ViewPager relativeViewPager;

  private ActivityRelativeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addRelativeAccountIv, @NonNull MagicIndicator magicTabLayout, @NonNull ViewPager relativeViewPager) {
    this.rootView = rootView;
    this.addRelativeAccountIv = addRelativeAccountIv;
    this.magicTabLayout = magicTabLayout;
    this.relativeViewPager = relativeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelativeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters. The root is attached below when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_relative_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelativeListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to that view, skipping the constructor.
    missingId: {
      id = R.id.add_relative_account_iv;
      ImageView addRelativeAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (addRelativeAccountIv == null) {
        break missingId;
      }

      id = R.id.magicTabLayout;
      MagicIndicator magicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicTabLayout == null) {
        break missingId;
      }

      id = R.id.relative_view_pager;
      ViewPager relativeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (relativeViewPager == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityRelativeListBinding((LinearLayout) rootView, addRelativeAccountIv, magicTabLayout, relativeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with its resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
