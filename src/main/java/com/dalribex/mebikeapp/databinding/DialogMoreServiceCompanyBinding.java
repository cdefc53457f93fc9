/*
 * Binds the dialog_more_service_company layout: a ConstraintLayout root holding a back ImageView,
 * a RecyclerView and two background ImageViews. Both inflate overloads inflate the layout
 * unattached, add it to the parent on request, and pass the root to bind. bind looks up the four
 * children in order and builds the binding only when each is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMoreServiceCompanyBinding implements ViewBinding {
    @NonNull
    public final ImageView backButtonIv;
    /**
     * Only located by bind; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView moreServiceRv;
    @NonNull
    public final ImageView statusBarBg;
    @NonNull
    public final ImageView toolBarBg;
    /**
     * Private root exposed through getRoot; the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private DialogMoreServiceCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButtonIv, @NonNull RecyclerView moreServiceRv, @NonNull ImageView statusBarBg, @NonNull ImageView toolBarBg) {
        this.rootView = rootView;
        this.backButtonIv = backButtonIv;
        this.moreServiceRv = moreServiceRv;
        this.statusBarBg = statusBarBg;
        this.toolBarBg = toolBarBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMoreServiceCompanyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the caller must attach getRoot() itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogMoreServiceCompanyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is kept out of the inflater so it returns this layout's root for bind, not the
        // parent.
        View root = layoutInflater.inflate(R.layout.dialog_more_service_company, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreServiceCompanyBinding bind(@NonNull View view) {
        // missingId follows each lookup, so if backButtonIv and moreServiceRv exist but
        // statusBarBg does not, the message names R.id.statusBarBg.
        int missingId = R.id.backButtonIv;
        ImageView backButtonIv = (ImageView) AppUtils.findChildViewById(R.id.backButtonIv, view);
        if (backButtonIv != null) {
            missingId = R.id.moreServiceRv;
            RecyclerView moreServiceRv = (RecyclerView) AppUtils.findChildViewById(R.id.moreServiceRv, view);
            if (moreServiceRv != null) {
                missingId = R.id.statusBarBg;
                ImageView statusBarBg = (ImageView) AppUtils.findChildViewById(R.id.statusBarBg, view);
                if (statusBarBg != null) {
                    missingId = R.id.toolBarBg;
                    ImageView toolBarBg = (ImageView) AppUtils.findChildViewById(R.id.toolBarBg, view);
                    if (toolBarBg != null) {
                        // The root is cast only after all four children are found; a root of
                        // another type throws ClassCastException here.
                        return new DialogMoreServiceCompanyBinding((ConstraintLayout) view, backButtonIv, moreServiceRv, statusBarBg, toolBarBg);
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the id's resource name forms the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
