/*
 * Binds sixteen views of R.layout.activity_check_near_bike, including a map view, a top bar, a
 * Guideline and several image buttons, under a ConstraintLayout root. inflate creates the tree and
 * bind looks up each child in a fixed order, recording the ID before each lookup so the first
 * absent view can be named in a NullPointerException. The root appears twice in the resulting
 * object, as the private rootView_ returned by getRoot and as the public rootView field.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalribex.mebikeapp.map.GDMapView;
import com.velnono.base.widget.TopBarLayout;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and non-null. Views are reached only through an instance returned by bind,
 * directly or via inflate.
 */
public final class ActivityCheckNearBikeBinding implements ViewBinding {
    /**
     * Backs getRoot. The trailing underscore separates it from the public rootView field, which
     * bind fills with the same object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * appointmentUnpaidCancel is an ImageView, so the layout must declare an ImageView or a
     * subclass of it under that ID.
     */
    @NonNull
    public final ImageView appointmentUnpaidCancel;

    @NonNull
    public final ImageView bottomLineImageView;

    /**
     * Guideline is a ConstraintLayout helper view, and it is looked up and null-checked here like
     * any other child.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final LinearLayout centerLocationLayout;

    @NonNull
    public final ImageView changeAreaButton;

    @NonNull
    public final ImageView locationButton;

    @NonNull
    public final TextView mapContentApprovalNumber;

    /**
     * Cast to GDMapView in bind, so the layout entry must be of that type or a subclass.
     */
    @NonNull
    public final GDMapView mapView;

    @NonNull
    public final ImageView moreServiceButton;

    @NonNull
    public final FrameLayout refreshButton;

    @NonNull
    public final ImageView refreshCenterImageView;

    @NonNull
    public final ImageView refreshImageView;

    /**
     * Public field holding the root ConstraintLayout itself rather than a child, so it is the same
     * reference getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView scanButton;

    @NonNull
    public final TextView scanTitle;

    @NonNull
    public final TopBarLayout topBarLayout;

    /**
     * Receives the root twice, as rootView_ and as rootView. bind passes the same rootLayout to
     * both.
     */
    private ActivityCheckNearBikeBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView appointmentUnpaidCancel,
            @NonNull ImageView bottomLineImageView, @NonNull Guideline centerGuideline,
            @NonNull LinearLayout centerLocationLayout, @NonNull ImageView changeAreaButton,
            @NonNull ImageView locationButton, @NonNull TextView mapContentApprovalNumber, @NonNull GDMapView mapView,
            @NonNull ImageView moreServiceButton, @NonNull FrameLayout refreshButton,
            @NonNull ImageView refreshCenterImageView, @NonNull ImageView refreshImageView,
            @NonNull ConstraintLayout rootView, @NonNull ImageView scanButton, @NonNull TextView scanTitle,
            @NonNull TopBarLayout topBarLayout) {
        this.rootView_ = rootView_;
        this.appointmentUnpaidCancel = appointmentUnpaidCancel;
        this.bottomLineImageView = bottomLineImageView;
        this.centerGuideline = centerGuideline;
        this.centerLocationLayout = centerLocationLayout;
        this.changeAreaButton = changeAreaButton;
        this.locationButton = locationButton;
        this.mapContentApprovalNumber = mapContentApprovalNumber;
        this.mapView = mapView;
        this.moreServiceButton = moreServiceButton;
        this.refreshButton = refreshButton;
        this.refreshCenterImageView = refreshCenterImageView;
        this.refreshImageView = refreshImageView;
        this.rootView = rootView;
        this.scanButton = scanButton;
        this.scanTitle = scanTitle;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView_, which is identical to the public rootView field.
        return rootView_;
    }

    @NonNull
    public static ActivityCheckNearBikeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckNearBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only, so attaching stays under the control of
        // attachToParent.
        View root = inflater.inflate(R.layout.activity_check_near_bike, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks sixteen child lookups nested in null checks, from appointmentUnpaidCancel through
     * topBarLayout. The first null result ends the walk, and a present view of the wrong type
     * throws ClassCastException at its cast instead.
     */
    @NonNull
    public static ActivityCheckNearBikeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Falling out of the nested ifs leaves this labelled block with id naming the lookup that
        // returned null.
        missingId: {
            id = R.id.appointmentUnpaidCancel;
            ImageView appointmentUnpaidCancel = (ImageView) AppUtils.findChildViewById(R.id.appointmentUnpaidCancel, rootView);
            if (appointmentUnpaidCancel != null) {
                id = R.id.bottomLineImageView;
                ImageView bottomLineImageView = (ImageView) AppUtils.findChildViewById(R.id.bottomLineImageView, rootView);
                if (bottomLineImageView != null) {
                    id = R.id.centerGuideline;
                    Guideline centerGuideline = (Guideline) AppUtils.findChildViewById(R.id.centerGuideline, rootView);
                    if (centerGuideline != null) {
                        id = R.id.centerLocationLayout;
                        LinearLayout centerLocationLayout = (LinearLayout) AppUtils.findChildViewById(R.id.centerLocationLayout, rootView);
                        if (centerLocationLayout != null) {
                            id = R.id.changeAreaButton;
                            ImageView changeAreaButton = (ImageView) AppUtils.findChildViewById(R.id.changeAreaButton, rootView);
                            if (changeAreaButton != null) {
                                id = R.id.locationButton;
                                ImageView locationButton = (ImageView) AppUtils.findChildViewById(R.id.locationButton, rootView);
                                if (locationButton != null) {
                                    id = R.id.mapContentApprovalNumber;
                                    TextView mapContentApprovalNumber = (TextView) AppUtils.findChildViewById(R.id.mapContentApprovalNumber, rootView);
                                    if (mapContentApprovalNumber != null) {
                                        id = R.id.mapView;
                                        GDMapView mapView = (GDMapView) AppUtils.findChildViewById(R.id.mapView, rootView);
                                        if (mapView != null) {
                                            id = R.id.moreServiceButton;
                                            ImageView moreServiceButton = (ImageView) AppUtils.findChildViewById(R.id.moreServiceButton, rootView);
                                            if (moreServiceButton != null) {
                                                id = R.id.refreshButton;
                                                FrameLayout refreshButton = (FrameLayout) AppUtils.findChildViewById(R.id.refreshButton, rootView);
                                                if (refreshButton != null) {
                                                    id = R.id.refreshCenterImageView;
                                                    ImageView refreshCenterImageView = (ImageView) AppUtils.findChildViewById(R.id.refreshCenterImageView, rootView);
                                                    if (refreshCenterImageView != null) {
                                                        id = R.id.refreshImageView;
                                                        ImageView refreshImageView = (ImageView) AppUtils.findChildViewById(R.id.refreshImageView, rootView);
                                                        if (refreshImageView != null) {
                                                            // The root is cast to ConstraintLayout after the
                                                            // first twelve lookups succeed and before
                                                            // scanButton. A root of another type therefore fails
                                                            // here, but only if those twelve views were all
                                                            // found.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                            id = R.id.scanButton;
                                                            ImageView scanButton = (ImageView) AppUtils.findChildViewById(R.id.scanButton, rootView);
                                                            if (scanButton != null) {
                                                                id = R.id.scanTitle;
                                                                TextView scanTitle = (TextView) AppUtils.findChildViewById(R.id.scanTitle, rootView);
                                                                if (scanTitle != null) {
                                                                    id = R.id.topBarLayout;
                                                                    TopBarLayout topBarLayout = (TopBarLayout) AppUtils.findChildViewById(R.id.topBarLayout, rootView);
                                                                    if (topBarLayout != null) {
                                                                        // rootLayout fills both the rootView_ and rootView
                                                                        // parameters, so the two fields share one object.
                                                                        return new ActivityCheckNearBikeBinding(rootLayout, appointmentUnpaidCancel,
                                                                                bottomLineImageView, centerGuideline, centerLocationLayout, changeAreaButton,
                                                                                locationButton, mapContentApprovalNumber, mapView, moreServiceButton,
                                                                                refreshButton, refreshCenterImageView, refreshImageView, rootLayout, scanButton,
                                                                                scanTitle, topBarLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if mapView is absent, the first seven lookups succeed, id is R.id.mapView,
        // and the exception text ends with id/mapView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
