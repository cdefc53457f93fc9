/*
 * Binds the activity_rent_store_details layout: two buttons, two images, a RadioGroup, five
 * RadioButtons, a SmartRefreshLayout, a RecyclerView, a TopBarLayout, four TextViews and two plain
 * Views, all under a root LinearLayout. inflate builds the tree and calls bind, which resolves
 * nineteen ids one after another. The object is built only when all of them are present. The radio
 * buttons and their group are separate fields, each found by its own id, so nothing here ties a
 * button to the group beyond the layout's own nesting.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityRentStoreDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNavigator;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTakeTypeTab;

  /**
   * Each of the five time RadioButtons is looked up on its own id; bind requires all five, so a
   * layout that lacks any one of them fails to bind.
   */
  @NonNull
  public final RadioButton rbMireBexTimeDay;

  @NonNull
  public final RadioButton rbMireBexTimeHour;

  @NonNull
  public final RadioButton rbMireBexTimeMonth;

  @NonNull
  public final RadioButton rbMireBexTimeQuarter;

  @NonNull
  public final RadioButton rbMireBexTimeWeek;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by its own id rather than as the parent of the radio buttons, so this lookup succeeds or
   * fails independently of them.
   */
  @NonNull
  public final RadioGroup rgMireBexTime;

  @NonNull
  public final RecyclerView rvStoreRentableBike;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreRentBikeCount;

  /**
   * Declared as plain View, so the lookup accepts any view class under view_go_store_take_bike;
   * the same holds for viewSendBikeFamily.
   */
  @NonNull
  public final View viewGoStoreTakeBike;

  @NonNull
  public final View viewSendBikeFamily;

  /**
   * Accepts twenty already-resolved views in the order bind passes them. With five RadioButton and
   * four TextView parameters in a row, a reordering would still compile but would swap fields.
   */
  private ActivityRentStoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNavigator, @NonNull Button btnPhone, @NonNull ImageView ivBg, @NonNull ImageView ivTakeTypeTab, @NonNull RadioButton rbMireBexTimeDay, @NonNull RadioButton rbMireBexTimeHour, @NonNull RadioButton rbMireBexTimeMonth, @NonNull RadioButton rbMireBexTimeQuarter, @NonNull RadioButton rbMireBexTimeWeek, @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgMireBexTime, @NonNull RecyclerView rvStoreRentableBike, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvBusinessHours, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull TextView tvStoreRentBikeCount, @NonNull View viewGoStoreTakeBike, @NonNull View viewSendBikeFamily) {
    this.rootView = rootView;
    this.btnNavigator = btnNavigator;
    this.btnPhone = btnPhone;
    this.ivBg = ivBg;
    this.ivTakeTypeTab = ivTakeTypeTab;
    this.rbMireBexTimeDay = rbMireBexTimeDay;
    this.rbMireBexTimeHour = rbMireBexTimeHour;
    this.rbMireBexTimeMonth = rbMireBexTimeMonth;
    this.rbMireBexTimeQuarter = rbMireBexTimeQuarter;
    this.rbMireBexTimeWeek = rbMireBexTimeWeek;
    this.refreshLayout = refreshLayout;
    this.rgMireBexTime = rgMireBexTime;
    this.rvStoreRentableBike = rvStoreRentableBike;
    this.topBarLayout = topBarLayout;
    this.tvBusinessHours = tvBusinessHours;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreRentBikeCount = tvStoreRentBikeCount;
    this.viewGoStoreTakeBike = viewGoStoreTakeBike;
    this.viewSendBikeFamily = viewSendBikeFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root, for
    // example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root itself. When
    // attachToParent is true, addView then attaches it, and a null parent in that case throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rent_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentStoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The nineteen checks run in field order, and each one sets id first so the throw below can
    // name the one that failed. If rb_mire_bex_time_hour is missing, btn_navigator through
    // rb_mire_bex_time_day have already been found, the break skips the remaining thirteen, and
    // the message names rb_mire_bex_time_hour.
    missingId: {
      id = R.id.btn_navigator;
      Button btnNavigator = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigator == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_take_type_tab;
      ImageView ivTakeTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeTypeTab == null) {
        break missingId;
      }

      id = R.id.rb_mire_bex_time_day;
      RadioButton rbMireBexTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (rbMireBexTimeDay == null) {
        break missingId;
      }

      id = R.id.rb_mire_bex_time_hour;
      RadioButton rbMireBexTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (rbMireBexTimeHour == null) {
        break missingId;
      }

      id = R.id.rb_mire_bex_time_month;
      RadioButton rbMireBexTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMireBexTimeMonth == null) {
        break missingId;
      }

      id = R.id.rb_mire_bex_time_quarter;
      RadioButton rbMireBexTimeQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rbMireBexTimeQuarter == null) {
        break missingId;
      }

      id = R.id.rb_mire_bex_time_week;
      RadioButton rbMireBexTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbMireBexTimeWeek == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_mire_bex_time;
      RadioGroup rgMireBexTime = ViewBindings.findChildViewById(rootView, id);
      if (rgMireBexTime == null) {
        break missingId;
      }

      id = R.id.rv_store_rentable_bike;
      // The layout must hold an androidx RecyclerView, or a subclass, under this id, or the
      // assignment throws ClassCastException.
      RecyclerView rvStoreRentableBike = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreRentableBike == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_rent_bike_count;
      TextView tvStoreRentBikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreRentBikeCount == null) {
        break missingId;
      }

      id = R.id.view_go_store_take_bike;
      View viewGoStoreTakeBike = ViewBindings.findChildViewById(rootView, id);
      if (viewGoStoreTakeBike == null) {
        break missingId;
      }

      id = R.id.view_send_bike_family;
      View viewSendBikeFamily = ViewBindings.findChildViewById(rootView, id);
      if (viewSendBikeFamily == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold; the cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRentStoreDetailsBinding((LinearLayout) rootView, btnNavigator, btnPhone, ivBg, ivTakeTypeTab, rbMireBexTimeDay, rbMireBexTimeHour, rbMireBexTimeMonth, rbMireBexTimeQuarter, rbMireBexTimeWeek, refreshLayout, rgMireBexTime, rvStoreRentableBike, topBarLayout, tvBusinessHours, tvStoreAddress, tvStoreName, tvStoreRentBikeCount, viewGoStoreTakeBike, viewSendBikeFamily);
    }
    // Runs only after a break; getResourceName turns the numeric id back into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
