/*
 * Binds the dialog_main_menu layout: a ConstraintLayout root holding a close ImageView, four
 * LinearLayout entries, a divider ImageView, a RecyclerView and a title TextView. The root is
 * stored in two fields, the private rootView behind getRoot and the public contentLayout. Both
 * inflate overloads end in bind. bind checks eight children in a fixed order, and the first null
 * lookup stops it with a NullPointerException naming that id. The root is cast right after
 * closeButton is found, before the remaining lookups.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMainMenuBinding implements ViewBinding {
    @NonNull
    public final ImageView closeButton;
    /**
     * Same object as rootView, since bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout customerServiceLayout;
    @NonNull
    public final LinearLayout faultLayout;
    @NonNull
    public final ImageView lineImageView;
    @NonNull
    public final LinearLayout orderAppealLayout;
    @NonNull
    public final RecyclerView pictureRecyclerView;
    @NonNull
    public final LinearLayout teasingLayout;
    @NonNull
    public final TextView titleTextView;
    /**
     * Private field returned by getRoot; identical to contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private DialogMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout customerServiceLayout, @NonNull LinearLayout faultLayout, @NonNull ImageView lineImageView, @NonNull LinearLayout orderAppealLayout, @NonNull RecyclerView pictureRecyclerView, @NonNull LinearLayout teasingLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.customerServiceLayout = customerServiceLayout;
        this.faultLayout = faultLayout;
        this.lineImageView = lineImageView;
        this.orderAppealLayout = orderAppealLayout;
        this.pictureRecyclerView = pictureRecyclerView;
        this.teasingLayout = teasingLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMainMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent nothing is attached, so the caller must add getRoot() to a hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogMainMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is not allowed to attach, so it returns the layout root that bind expects,
        // not viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_main_menu, viewGroup, false);
        // viewGroup is dereferenced directly, so it must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainMenuBinding bind(@NonNull View view) {
        // missingId always names the lookup in progress. If closeButton, customerServiceLayout and
        // faultLayout are found but lineImageView is not, the exception reports
        // R.id.lineImageView.
        int missingId = R.id.closeButton;
        ImageView closeButton = (ImageView) AppUtils.findChildViewById(R.id.closeButton, view);
        // Only closeButton is checked before the root cast below. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException before any later child is
        // looked up, while a missing closeButton is still reported as a missing view.
        if (closeButton != null) {
            // The root layout doubles as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            missingId = R.id.customerServiceLayout;
            LinearLayout customerServiceLayout = (LinearLayout) AppUtils.findChildViewById(R.id.customerServiceLayout, view);
            if (customerServiceLayout != null) {
                missingId = R.id.faultLayout;
                LinearLayout faultLayout = (LinearLayout) AppUtils.findChildViewById(R.id.faultLayout, view);
                if (faultLayout != null) {
                    missingId = R.id.lineImageView;
                    ImageView lineImageView = (ImageView) AppUtils.findChildViewById(R.id.lineImageView, view);
                    if (lineImageView != null) {
                        missingId = R.id.orderAppealLayout;
                        LinearLayout orderAppealLayout = (LinearLayout) AppUtils.findChildViewById(R.id.orderAppealLayout, view);
                        if (orderAppealLayout != null) {
                            missingId = R.id.pictureRecyclerView;
                            RecyclerView pictureRecyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.pictureRecyclerView, view);
                            // pictureRecyclerView is only located here; its adapter and layout
                            // manager are not set by this binding.
                            if (pictureRecyclerView != null) {
                                missingId = R.id.teasingLayout;
                                LinearLayout teasingLayout = (LinearLayout) AppUtils.findChildViewById(R.id.teasingLayout, view);
                                if (teasingLayout != null) {
                                    missingId = R.id.titleTextView;
                                    TextView titleTextView = (TextView) AppUtils.findChildViewById(R.id.titleTextView, view);
                                    if (titleTextView != null) {
                                        // contentLayout is passed twice, first as the root and
                                        // again as the public contentLayout field.
                                        return new DialogMainMenuBinding(contentLayout, closeButton, contentLayout, customerServiceLayout, faultLayout, lineImageView, orderAppealLayout, pictureRecyclerView, teasingLayout, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; getResourceName makes the id readable in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
