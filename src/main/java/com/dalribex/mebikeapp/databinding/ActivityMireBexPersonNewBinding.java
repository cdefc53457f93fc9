/*
 * Gives typed access to the thirty-eight required views of the activity_mire_bex_person_new layout
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * each id in the order the fields are declared and constructs the binding only if every view is
 * found; the first absent id ends the lookups and is reported in a NullPointerException. The
 * instance only stores references, so all text, visibility, adapters and listeners are set by the
 * code that holds it.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.mebikeapp.widget.GPSSignalIntensityView;
import com.dalribex.mebikeapp.widget.ScrollViewExtend;
import com.mmuu.travel.client.R;

public final class ActivityMireBexPersonNewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the alphabetical order of their names, which is also the order bind checks them
   * in, and so decides which id a failure reports when several are missing.
   */
  @NonNull
  public final TextView bikeAddressTextView;

  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final TextView bluetoothConnectStatusTextView;

  @NonNull
  public final LinearLayout bluetoothKeyLayout;

  @NonNull
  public final TextView bluetoothKeyLayoutTv;

  /**
   * The ProgressBar, canDriveDistanceTextView and canDriveDistanceTv are three independent views;
   * setting one here does not change the others, so the caller must update each.
   */
  @NonNull
  public final ProgressBar canDriveDistanceProgress;

  @NonNull
  public final TextView canDriveDistanceTextView;

  @NonNull
  public final TextView canDriveDistanceTv;

  /**
   * closeLockButton, openLockButton and whistleButton get no listeners here; their click handling
   * is wired by whoever holds the binding.
   */
  @NonNull
  public final Button closeLockButton;

  /**
   * gprsSignalIntensityView and gpsSignalIntensityView share the GPSSignalIntensityView type but
   * are distinct views with separate ids; mixing up the two fields in caller code would still
   * compile but drive the wrong indicator.
   */
  @NonNull
  public final GPSSignalIntensityView gprsSignalIntensityView;

  @NonNull
  public final GPSSignalIntensityView gpsSignalIntensityView;

  @NonNull
  public final ImageView mireBexBackIv;

  @NonNull
  public final ImageView mireBexCalraNoIv;

  @NonNull
  public final Button mireBexRightButton;

  /**
   * Typed as ScrollViewExtend, so the view under this id must be of that class or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ScrollViewExtend mireBexScrollView;

  /**
   * mireBexServiceRv, moreServiceRv and powerServiceRv are three separate RecyclerViews, each
   * paired with its own TextView; none has an adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView mireBexServiceRv;

  @NonNull
  public final TextView mireBexServiceTv;

  @NonNull
  public final TextView mireBexTitleTextView;

  @NonNull
  public final RecyclerView moreServiceRv;

  @NonNull
  public final TextView moreServiceTv;

  /**
   * oldDataTv is just a TextView; when it is shown and what it says are decided outside this
   * class.
   */
  @NonNull
  public final TextView oldDataTv;

  /**
   * The hint layout, its TextView and its arrow ImageView are bound as three separate views, so
   * hiding the layout is what hides the other two when they sit inside it.
   */
  @NonNull
  public final LinearLayout openBluetoothHintLayout;

  @NonNull
  public final TextView openBluetoothHintLayoutTv;

  @NonNull
  public final ImageView openBluetoothHintRightArrow;

  @NonNull
  public final Button openLockButton;

  @NonNull
  public final TextView orderMaxSpeedValueTv;

  @NonNull
  public final TextView orderMileageValueTv;

  @NonNull
  public final TextView orderSpeedValueTv;

  @NonNull
  public final TextView orderTimeValueTv;

  @NonNull
  public final RecyclerView powerServiceRv;

  @NonNull
  public final TextView powerServiceTv;

  /**
   * The real-prefixed back, calra-no, right-button and title views have their own ids, apart from
   * the mireBex set above. The binding does not link the two sets, so both are required and each
   * must be updated separately.
   */
  @NonNull
  public final ImageView realMireBexBackIv;

  @NonNull
  public final ImageView realMireBexCalraNoIv;

  @NonNull
  public final Button realMireBexRightButton;

  @NonNull
  public final TextView realMireBexTitleTextView;

  /**
   * Typed only as View, so any view class under this id passes bind, and callers need a cast to
   * use subclass methods.
   */
  @NonNull
  public final View realToolBar;

  /**
   * titleBarConsl is bound as a ConstraintLayout; its children that have ids of their own are
   * reached through their own fields, not through it.
   */
  @NonNull
  public final ConstraintLayout titleBarConsl;

  @NonNull
  public final Button whistleButton;

  /**
   * Assigns all thirty-nine arguments, the root included, without checks; it is reached only from
   * bind after every lookup has returned a non-null view.
   */
  private ActivityMireBexPersonNewBinding(@NonNull LinearLayout rootView, @NonNull TextView bikeAddressTextView, @NonNull ImageView bikeImageView, @NonNull TextView bluetoothConnectStatusTextView, @NonNull LinearLayout bluetoothKeyLayout, @NonNull TextView bluetoothKeyLayoutTv, @NonNull ProgressBar canDriveDistanceProgress, @NonNull TextView canDriveDistanceTextView, @NonNull TextView canDriveDistanceTv, @NonNull Button closeLockButton, @NonNull GPSSignalIntensityView gprsSignalIntensityView, @NonNull GPSSignalIntensityView gpsSignalIntensityView, @NonNull ImageView mireBexBackIv, @NonNull ImageView mireBexCalraNoIv, @NonNull Button mireBexRightButton, @NonNull ScrollViewExtend mireBexScrollView, @NonNull RecyclerView mireBexServiceRv, @NonNull TextView mireBexServiceTv, @NonNull TextView mireBexTitleTextView, @NonNull RecyclerView moreServiceRv, @NonNull TextView moreServiceTv, @NonNull TextView oldDataTv, @NonNull LinearLayout openBluetoothHintLayout, @NonNull TextView openBluetoothHintLayoutTv, @NonNull ImageView openBluetoothHintRightArrow, @NonNull Button openLockButton, @NonNull TextView orderMaxSpeedValueTv, @NonNull TextView orderMileageValueTv, @NonNull TextView orderSpeedValueTv, @NonNull TextView orderTimeValueTv, @NonNull RecyclerView powerServiceRv, @NonNull TextView powerServiceTv, @NonNull ImageView realMireBexBackIv, @NonNull ImageView realMireBexCalraNoIv, @NonNull Button realMireBexRightButton, @NonNull TextView realMireBexTitleTextView, @NonNull View realToolBar, @NonNull ConstraintLayout titleBarConsl, @NonNull Button whistleButton) {
    this.rootView = rootView;
    this.bikeAddressTextView = bikeAddressTextView;
    this.bikeImageView = bikeImageView;
    this.bluetoothConnectStatusTextView = bluetoothConnectStatusTextView;
    this.bluetoothKeyLayout = bluetoothKeyLayout;
    this.bluetoothKeyLayoutTv = bluetoothKeyLayoutTv;
    this.canDriveDistanceProgress = canDriveDistanceProgress;
    this.canDriveDistanceTextView = canDriveDistanceTextView;
    this.canDriveDistanceTv = canDriveDistanceTv;
    this.closeLockButton = closeLockButton;
    this.gprsSignalIntensityView = gprsSignalIntensityView;
    this.gpsSignalIntensityView = gpsSignalIntensityView;
    this.mireBexBackIv = mireBexBackIv;
    this.mireBexCalraNoIv = mireBexCalraNoIv;
    this.mireBexRightButton = mireBexRightButton;
    this.mireBexScrollView = mireBexScrollView;
    this.mireBexServiceRv = mireBexServiceRv;
    this.mireBexServiceTv = mireBexServiceTv;
    this.mireBexTitleTextView = mireBexTitleTextView;
    this.moreServiceRv = moreServiceRv;
    this.moreServiceTv = moreServiceTv;
    this.oldDataTv = oldDataTv;
    this.openBluetoothHintLayout = openBluetoothHintLayout;
    this.openBluetoothHintLayoutTv = openBluetoothHintLayoutTv;
    this.openBluetoothHintRightArrow = openBluetoothHintRightArrow;
    this.openLockButton = openLockButton;
    this.orderMaxSpeedValueTv = orderMaxSpeedValueTv;
    this.orderMileageValueTv = orderMileageValueTv;
    this.orderSpeedValueTv = orderSpeedValueTv;
    this.orderTimeValueTv = orderTimeValueTv;
    this.powerServiceRv = powerServiceRv;
    this.powerServiceTv = powerServiceTv;
    this.realMireBexBackIv = realMireBexBackIv;
    this.realMireBexCalraNoIv = realMireBexCalraNoIv;
    this.realMireBexRightButton = realMireBexRightButton;
    this.realMireBexTitleTextView = realMireBexTitleTextView;
    this.realToolBar = realToolBar;
    this.titleBarConsl = titleBarConsl;
    this.whistleButton = whistleButton;
  }

  /**
   * Returns the same root on every call; the LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMireBexPersonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and comes back detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMireBexPersonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which is what bind needs,
    // even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.activity_mire_bex_person_new, parent, false);
    // A true attachToParent with a null parent throws here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMireBexPersonNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and declared outside the labelled block, so after a break
    // it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.bike_address_text_view;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when nothing there has the id.
      TextView bikeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeAddressTextView == null) {
        break missingId;
      }

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bluetooth_connect_status_text_view;
      TextView bluetoothConnectStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnectStatusTextView == null) {
        break missingId;
      }

      id = R.id.bluetooth_key_layout;
      LinearLayout bluetoothKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothKeyLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_key_layout_tv;
      TextView bluetoothKeyLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothKeyLayoutTv == null) {
        break missingId;
      }

      id = R.id.can_drive_distance_progress;
      ProgressBar canDriveDistanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (canDriveDistanceProgress == null) {
        break missingId;
      }

      id = R.id.can_drive_distance_text_view;
      TextView canDriveDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (canDriveDistanceTextView == null) {
        break missingId;
      }

      id = R.id.can_drive_distance_tv;
      TextView canDriveDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (canDriveDistanceTv == null) {
        break missingId;
      }

      id = R.id.close_lock_button;
      Button closeLockButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLockButton == null) {
        break missingId;
      }

      id = R.id.gprs_signal_intensity_view;
      // The generic lookup takes its target type from the variable, so a view of another class
      // under either signal id fails with ClassCastException before the null check.
      GPSSignalIntensityView gprsSignalIntensityView = ViewBindings.findChildViewById(rootView, id);
      if (gprsSignalIntensityView == null) {
        break missingId;
      }

      id = R.id.gps_signal_intensity_view;
      GPSSignalIntensityView gpsSignalIntensityView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalIntensityView == null) {
        break missingId;
      }

      id = R.id.mire_bex_back_iv;
      ImageView mireBexBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mireBexBackIv == null) {
        break missingId;
      }

      id = R.id.mire_bex_calra_no_iv;
      ImageView mireBexCalraNoIv = ViewBindings.findChildViewById(rootView, id);
      if (mireBexCalraNoIv == null) {
        break missingId;
      }

      id = R.id.mire_bex_right_button;
      Button mireBexRightButton = ViewBindings.findChildViewById(rootView, id);
      if (mireBexRightButton == null) {
        break missingId;
      }

      id = R.id.mire_bex_scroll_view;
      ScrollViewExtend mireBexScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mireBexScrollView == null) {
        break missingId;
      }

      id = R.id.mire_bex_service_rv;
      RecyclerView mireBexServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (mireBexServiceRv == null) {
        break missingId;
      }

      id = R.id.mire_bex_service_tv;
      TextView mireBexServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (mireBexServiceTv == null) {
        break missingId;
      }

      id = R.id.mire_bex_title_text_view;
      TextView mireBexTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mireBexTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreServiceRv;
      RecyclerView moreServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (moreServiceRv == null) {
        break missingId;
      }

      id = R.id.more_service_tv;
      TextView moreServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (moreServiceTv == null) {
        break missingId;
      }

      id = R.id.old_data_tv;
      TextView oldDataTv = ViewBindings.findChildViewById(rootView, id);
      if (oldDataTv == null) {
        break missingId;
      }

      id = R.id.open_bluetooth_hint_layout;
      LinearLayout openBluetoothHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothHintLayout == null) {
        break missingId;
      }

      id = R.id.open_bluetooth_hint_layout_tv;
      TextView openBluetoothHintLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothHintLayoutTv == null) {
        break missingId;
      }

      id = R.id.open_bluetooth_hint_right_arrow;
      ImageView openBluetoothHintRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothHintRightArrow == null) {
        break missingId;
      }

      id = R.id.open_lock_button;
      Button openLockButton = ViewBindings.findChildViewById(rootView, id);
      if (openLockButton == null) {
        break missingId;
      }

      id = R.id.order_max_speed_value_tv;
      TextView orderMaxSpeedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderMaxSpeedValueTv == null) {
        break missingId;
      }

      id = R.id.order_mileage_value_tv;
      TextView orderMileageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderMileageValueTv == null) {
        break missingId;
      }

      id = R.id.order_speed_value_tv;
      TextView orderSpeedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSpeedValueTv == null) {
        break missingId;
      }

      id = R.id.order_time_value_tv;
      TextView orderTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeValueTv == null) {
        break missingId;
      }

      id = R.id.power_service_rv;
      RecyclerView powerServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (powerServiceRv == null) {
        break missingId;
      }

      id = R.id.power_service_tv;
      TextView powerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (powerServiceTv == null) {
        break missingId;
      }

      id = R.id.real_mire_bex_back_iv;
      ImageView realMireBexBackIv = ViewBindings.findChildViewById(rootView, id);
      if (realMireBexBackIv == null) {
        break missingId;
      }

      id = R.id.real_mire_bex_calra_no_iv;
      ImageView realMireBexCalraNoIv = ViewBindings.findChildViewById(rootView, id);
      if (realMireBexCalraNoIv == null) {
        break missingId;
      }

      id = R.id.real_mire_bex_right_button;
      Button realMireBexRightButton = ViewBindings.findChildViewById(rootView, id);
      if (realMireBexRightButton == null) {
        break missingId;
      }

      id = R.id.real_mire_bex_title_text_view;
      TextView realMireBexTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (realMireBexTitleTextView == null) {
        break missingId;
      }

      id = R.id.real_tool_bar;
      // The variable is a plain View, so this lookup can fail only when the id is absent, never on
      // type.
      View realToolBar = ViewBindings.findChildViewById(rootView, id);
      if (realToolBar == null) {
        break missingId;
      }

      id = R.id.title_bar_consl;
      ConstraintLayout titleBarConsl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConsl == null) {
        break missingId;
      }

      id = R.id.whistle_button;
      Button whistleButton = ViewBindings.findChildViewById(rootView, id);
      if (whistleButton == null) {
        break missingId;
      }

      // The root cast comes after all thirty-eight lookups, so a missing child is reported before
      // a root of the wrong class.
      return new ActivityMireBexPersonNewBinding((LinearLayout) rootView, bikeAddressTextView, bikeImageView, bluetoothConnectStatusTextView, bluetoothKeyLayout, bluetoothKeyLayoutTv, canDriveDistanceProgress, canDriveDistanceTextView, canDriveDistanceTv, closeLockButton, gprsSignalIntensityView, gpsSignalIntensityView, mireBexBackIv, mireBexCalraNoIv, mireBexRightButton, mireBexScrollView, mireBexServiceRv, mireBexServiceTv, mireBexTitleTextView, moreServiceRv, moreServiceTv, oldDataTv, openBluetoothHintLayout, openBluetoothHintLayoutTv, openBluetoothHintRightArrow, openLockButton, orderMaxSpeedValueTv, orderMileageValueTv, orderSpeedValueTv, orderTimeValueTv, powerServiceRv, powerServiceTv, realMireBexBackIv, realMireBexCalraNoIv, realMireBexRightButton, realMireBexTitleTextView, realToolBar, titleBarConsl, whistleButton);
    }
    // getResourceName gives the full name, for example package:id/whistle_button when only the
    // whistle button is missing; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
