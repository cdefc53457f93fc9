/*
 * Builds the ride page's views and hands them, with the ride values and open dialogs, to
 * MireBexPresenter through public fields. Set-up runs in order: onCreate reads the arguments and
 * registers the result launcher, onCreateView builds the map, the panel views and the map
 * controller, and only onViewCreated creates the presenter, so it finds every view in place. The
 * map view follows the fragment's lifecycle, and each show method keeps the dialog it opens in a
 * field.
 */
package com.dalribex.mebikeapp.feature.mirebex;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.feature.mirebex.dialog.CannotReturnBikeDialog;
import com.dalribex.mebikeapp.feature.mirebex.dialog.PrepareReturnBikeDialog;
import com.dalribex.mebikeapp.feature.mirebex.dialog.ReturnCarFailureAcceptDispatchDialog;
import com.dalribex.mebikeapp.feature.mirebex.dialog.WearHelmetCanDriveDialog;
import com.dalribex.mebikeapp.feature.mirebex.dialog.WelleLorOutsideDialog;
import com.dalribex.mebikeapp.map.GDMapView;
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity;

import java.util.List;
import java.util.function.Supplier;

import app.mirebex.MireBexAreaView;
import app.mirebex.MireBexPresenter;
import app.mirebex.MireBexView;
import app.mirebex.PrepareReturnDialogListener;
import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Ride screen fragment of the older ride page (feature.mirebex.MireBexActivity). Its logic lives in
 * app.mirebex.MireBexPresenter, which reads and drives the members below. No layout of this page
 * exists in the resources, so the view is built here: the map fills the page and the other views
 * are created for the presenter to fill.
 */
public class MireBexFragment extends Fragment implements MireBexAreaView {

    public static final int defaultCode = 0;

    /**
     * Null until onViewCreated; then it and mireBexView refer to the same presenter.
     */
    public MireBexPresenter presenter;
    /** The ride view switch the activity and the guide use (setRideVisible); the presenter. */
    public MireBexView mireBexView;

    /**
     * These three come from the arguments in onCreate; without arguments orderNo stays null and
     * the ids 0.
     */
    public String orderNo;
    public int bikeId;
    public int bikeLockType;
    /** Cleared when the user picks a point, so location updates do not move the map back. */
    public boolean autoLocate = true;

    public GDMapView mapView;
    /**
     * Null until onCreateView, which is why the area and location methods check it.
     */
    public MireBexMapController bikeMapManager;
    /** The same controller as bikeMapManager (the activity calls it mapController). */
    public MireBexMapController mapController;

    public Supplier<BluetoothLogNewResponse> bluetoothLogTask;
    public View bluetoothOnView;
    public View bluetoothOffView;
    public ObjectAnimator refreshAnimator;
    public ImageView refreshAutoImageView;
    public ImageView refreshImageView;
    public TextView tempLockTipsTextView;
    public TextView shortPowerTextView;
    public View backCarButton;
    public OrderInfoHolder orderInfoHolder;

    public Dialog blockingDialog;
    /**
     * Each of these holds the last dialog of its kind shown from here; a new show replaces the
     * reference, not the old dialog.
     */
    public DialogFragment returnCarFailureDialog;
    public DialogFragment cannotReturnBikeDialog;
    public DialogFragment returnTipDialog;
    public WelleLorOutsideDialog welleLorOutsideDialog;
    public WearHelmetCanDriveDialog wearHelmetDialog;

    public ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before the fragment moves past the created state, so it sits
        // here and not in a click handler; results are passed to CallbackDispatcher kind 2
        // together with this fragment.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new CallbackDispatcher(2, this));
        Bundle args = getArguments();
        if (args != null) {
            orderNo = args.getString("orderNo");
            bikeId = args.getInt("bikeId", 0);
            bikeLockType = args.getInt("bikeLockType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        mapView = new GDMapView(context);
        // -1 is MATCH_PARENT for both sides, so the map fills the frame.
        root.addView(mapView, new FrameLayout.LayoutParams(-1, -1));
        // The map gets the fragment's lifecycle: onCreate here with the saved state, then
        // onResume, onPause and onDestroy below.
        mapView.onCreate(savedInstanceState);

        // Added to the frame after the map, so the panel draws above it.
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        tempLockTipsTextView = new TextView(context);
        // INVISIBLE keeps the tip's space in the panel; the short-power hint is GONE until
        // showShortPowerHint has text.
        tempLockTipsTextView.setVisibility(View.INVISIBLE);
        shortPowerTextView = new TextView(context);
        shortPowerTextView.setVisibility(View.GONE);
        // Start in the state showRefreshIcon restores: plain icon visible, auto icon hidden.
        refreshImageView = new ImageView(context);
        refreshAutoImageView = new ImageView(context);
        refreshAutoImageView.setVisibility(View.GONE);
        bluetoothOnView = new View(context);
        bluetoothOnView.setVisibility(View.GONE);
        bluetoothOffView = new View(context);
        backCarButton = new TextView(context);
        panel.addView(tempLockTipsTextView);
        panel.addView(shortPowerTextView);
        panel.addView(refreshImageView);
        panel.addView(refreshAutoImageView);
        panel.addView(bluetoothOnView);
        panel.addView(bluetoothOffView);
        panel.addView(backCarButton);
        // Full width, height of its content, at the top of the frame.
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2));

        // The order card's views are created by the holder and only placed here; the order of the
        // calls below is their order on screen.
        orderInfoHolder = new OrderInfoHolder(requireActivity());
        // Copied once: a later change to the fragment's bikeId does not reach the holder.
        orderInfoHolder.bikeId = bikeId;
        orderInfoHolder.helmetLockButton.setVisibility(View.GONE);
        panel.addView(orderInfoHolder.plateNoText);
        panel.addView(orderInfoHolder.batteryIcon);
        panel.addView(orderInfoHolder.mileageText);
        panel.addView(orderInfoHolder.orderTimeText);
        panel.addView(orderInfoHolder.mileageValueText);
        panel.addView(orderInfoHolder.baseAmountText);
        panel.addView(orderInfoHolder.tempLockButton);
        panel.addView(orderInfoHolder.helmetLockButton);

        // Both fields point to one controller; assigning either later leaves the other on the old
        // one.
        bikeMapManager = new MireBexMapController(mapView);
        mapController = bikeMapManager;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after onCreateView, since the presenter reads the views and controller set
        // up there.
        presenter = new MireBexPresenter(requireActivity(), this);
        presenter.mireBexAreaView = this;
        // The presenter itself serves as the MireBexView; setPresenter can replace it later.
        mireBexView = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running refresh animation along with the map; the fields keep their old views
        // until onCreateView runs again.
        if (refreshAnimator != null) refreshAnimator.cancel();
        if (mapView != null) mapView.onDestroy();
    }

    // ---- MireBexAreaView ----

    @Override
    public void setPresenter(MireBexView presenter) {
        mireBexView = presenter;
    }

    @Override
    public void showAreas(List areaList) {
    }

    @Override
    public void showServiceAreas(List<AreaResponse.DataBean.AreaVosBean> areaList) {
        // Service areas are drawn with the controller's forbidden-area drawing; before
        // onCreateView the call does nothing.
        if (bikeMapManager != null) bikeMapManager.drawForbiddenAreas(areaList);
    }

    @Override
    public void showOperationAreas(List<WelleLorResponse.DataBean.AreaVosBean> areaList) {
        if (bikeMapManager != null) bikeMapManager.drawOperationAreas2(areaList);
    }

    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> areaList) {
        showServiceAreas(areaList);
    }

    @Override
    public void showAreasByType(int mode, List areaVosList) {
    }

    @Override
    public void showAreasByCode(int mode, List areaVosList) {
    }

    // ---- calls of app.mirebex ----

    public void showLoadingDialog() {
        CommonUtils.showLoadingDialog(getActivity());
    }

    public void dismissLoadingDialog() {
        CommonUtils.dismissLoadingDialog();
    }

    /** A non-cancelable waiting dialog over the page; the presenter dismisses it on the reply. */
    public void showBlockingDialog() {
        // An open dialog is reused; a dismissed one is replaced by a new instance.
        if (blockingDialog != null && blockingDialog.isShowing()) return;
        blockingDialog = new Dialog(requireActivity());
        blockingDialog.setCancelable(false);
        blockingDialog.show();
    }

    /** Stops the refresh spinner and shows the plain refresh icon again. */
    public void showRefreshIcon() {
        // Works with or without a running animator; the two icons swap back to their starting
        // state.
        if (refreshAnimator != null) refreshAnimator.cancel();
        refreshAutoImageView.setVisibility(View.GONE);
        refreshImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment; the keys
     * cannotReturnBikeCase and content carry the case and text.
     */
    public void showCannotReturnBikeDialog(int returnCase, String content) {
        CannotReturnBikeDialog dialog = new CannotReturnBikeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("cannotReturnBikeCase", returnCase);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "CannotReturnBikeDialog");
        cannotReturnBikeDialog = dialog;
    }

    public void showPrepareReturnBikeDialog(int code, PreReturnBikeResponse.DataBean data, String message) {
        PrepareReturnBikeDialog dialog = new PrepareReturnBikeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        if (data != null) bundle.putSerializable("dataBean", data);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        // The listener is a plain field set on the instance, outside the arguments, and gets both
        // this fragment and the dialog.
        dialog.listener = new PrepareReturnDialogListener(this, dialog);
        dialog.show(getChildFragmentManager(), "PrepareReturnBikeDialog");
        returnTipDialog = dialog;
    }

    public void showReturnCarFailureDialog(PreReturnBikeResponse.DataBean data) {
        ReturnCarFailureAcceptDispatchDialog dialog = new ReturnCarFailureAcceptDispatchDialog();
        Bundle bundle = new Bundle();
        // DATA_BEAN is the key ReturnCarFailureAcceptDispatchDialog reads; without data its
        // content text ends up null.
        if (data != null) bundle.putSerializable("DATA_BEAN", data);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "ReturnCarFailureAcceptDispatchDialog");
        returnCarFailureDialog = dialog;
    }

    /** Shows the short-power lines joined, or hides the hint for null. */
    public void showShortPowerHint(String[] titles) {
        // Null and empty arrays both hide the hint.
        if (titles == null || titles.length == 0) {
            shortPowerTextView.setVisibility(View.GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        // Parts are joined with no separator and null parts skipped, e.g. {"Low power", null, ",
        // return soon"} shows "Low power, return soon".
        for (String part : titles) {
            if (part != null) text.append(part);
        }
        shortPowerTextView.setText(text.toString());
        shortPowerTextView.setVisibility(View.VISIBLE);
    }

    public void showCardCoupons(List<CardMallCouponEntity.CardMallCouponProductItemData> coupons) {
    }

    /** Starts collecting the Bluetooth log of this ride: the bike id, filled in as the ride goes on. */
    public void setupBluetoothLogTask() {
        // A new log per call; the supplier hands back this same object every time, so what is
        // added to it stays, and bikeId is the value at call time.
        final BluetoothLogNewResponse log = new BluetoothLogNewResponse();
        log.setBikeId(bikeId);
        bluetoothLogTask = () -> log;
    }

    public void vibrate() {
        Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // VibrationEffect exists from API 26; older systems use the plain duration call, 200 ms in
        // both.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(200L);
        }
    }

    /** Moves the bike marker; a location status of 1 counts as a good fix. */
    public void onLocationChanged(double latitude, double longitude, boolean zoom, int locationStatus, String locationText) {
        if (bikeMapManager == null) return;
        // With autoLocate cleared only a zoom request moves the map: zoom false is ignored, zoom
        // true still shows the location.
        if (!autoLocate && !zoom) return;
        bikeMapManager.showBikeLocation(latitude, longitude, zoom, locationText, locationStatus == 1);
    }
}
