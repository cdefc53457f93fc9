/*
 * Binds the dialog_join_details_tips layout: a ConstraintLayout root holding a confirm button, a
 * content TextView and a title TextView. Both inflate overloads end in bind, which looks the three
 * children up in order and builds the object only when every one is present. A missing child makes
 * bind throw a NullPointerException carrying that child's resource name.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class DialogJoinDetailsTipsBinding implements ViewBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView contentTextView;
    /**
     * Private and reachable only through getRoot; it is the view that bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTextView;

    private DialogJoinDetailsTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmButton, @NonNull TextView contentTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentTextView = contentTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogJoinDetailsTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached with no parent; the caller is responsible for adding getRoot() to a
        // hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogJoinDetailsTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled below rather than by the inflater, so the inflater returns
        // this layout's root that bind needs, not the parent.
        View root = layoutInflater.inflate(R.layout.dialog_join_details_tips, viewGroup, false);
        // A true attachToParent with a null viewGroup fails here, so a parent is required in that
        // case.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinDetailsTipsBinding bind(@NonNull View view) {
        // missingId is updated before each lookup, so if contentTextView is absent the message
        // reports R.id.contentTextView rather than an earlier id.
        int missingId = R.id.confirmButton;
        TextView confirmButton = (TextView) AppUtils.findChildViewById(R.id.confirmButton, view);
        if (confirmButton != null) {
            missingId = R.id.contentTextView;
            TextView contentTextView = (TextView) AppUtils.findChildViewById(R.id.contentTextView, view);
            if (contentTextView != null) {
                missingId = R.id.titleTextView;
                TextView titleTextView = (TextView) AppUtils.findChildViewById(R.id.titleTextView, view);
                if (titleTextView != null) {
                    // The root cast happens only after all three children are found.
                    return new DialogJoinDetailsTipsBinding((ConstraintLayout) view, confirmButton, contentTextView, titleTextView);
                }
            }
        }
        // Only reached on a null lookup; the id is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
