/*
 * Binds the layout_rent_rule layout, a LinearLayout root, to an ImageView, a Material Components
 * TabLayout and a TextView. inflate builds the tree and hands it to bind, which looks up the three
 * children in order and either returns a full binding or throws for the first one missing.
 */
package com.dalribex.energy.databinding;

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
import com.dalribex.energy.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutRentRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRuleIntroduce;

  /**
   * Uses TabLayout from the Material Components library; the view under tab_layout_rent_rule_title
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayoutRentRuleTitle;

  @NonNull
  public final TextView tvRuleIntroduce;

  private LayoutRentRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRuleIntroduce, @NonNull TabLayout tabLayoutRentRuleTitle, @NonNull TextView tvRuleIntroduce) {
    this.rootView = rootView;
    this.ivRuleIntroduce = ivRuleIntroduce;
    this.tabLayoutRentRuleTitle = tabLayoutRentRuleTitle;
    this.tvRuleIntroduce = tvRuleIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent, if given, shapes the layout parameters, and the
    // explicit addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_rent_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rule_introduce;
      ImageView ivRuleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleIntroduce == null) {
        break missingId;
      }

      id = R.id.tab_layout_rent_rule_title;
      TabLayout tabLayoutRentRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRentRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_introduce;
      TextView tvRuleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleIntroduce == null) {
        break missingId;
      }

      return new LayoutRentRuleBinding((LinearLayout) rootView, ivRuleIntroduce, tabLayoutRentRuleTitle, tvRuleIntroduce);
    }
    // Reached only by a break, with id naming the first missing child, for example
    // iv_rule_introduce when none of the three was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
