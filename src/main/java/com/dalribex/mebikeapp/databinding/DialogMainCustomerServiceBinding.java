/*
 * Binds the dialog_main_customer_service layout, whose root and four required children are all
 * LinearLayouts. Both inflate overloads inflate the layout unattached, optionally add it to the
 * given parent, and hand the root to bind. bind looks the children up by their ll_ms_ ids in a
 * fixed order and constructs the binding only if all four are present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMainCustomerServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llMsCustumerService;
    @NonNull
    public final LinearLayout llMsLockPrivate;
    @NonNull
    public final LinearLayout llMsOtherQues;
    @NonNull
    public final LinearLayout llMsRepaire;
    /**
     * Private root returned by getRoot; it is the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogMainCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMsCustumerService, @NonNull LinearLayout llMsLockPrivate, @NonNull LinearLayout llMsOtherQues, @NonNull LinearLayout llMsRepaire) {
        this.rootView = rootView;
        this.llMsCustumerService = llMsCustumerService;
        this.llMsLockPrivate = llMsLockPrivate;
        this.llMsOtherQues = llMsOtherQues;
        this.llMsRepaire = llMsRepaire;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMainCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the result is detached until the caller adds getRoot()
        // somewhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogMainCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root that bind needs rather than
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_main_customer_service, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because it is used without a
        // check.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainCustomerServiceBinding bind(@NonNull View view) {
        // missingId is set before each lookup, so the exception names the first absent child. For
        // example, if only ll_ms_custumer_service is found, it reports R.id.ll_ms_lock_private.
        int missingId = R.id.ll_ms_custumer_service;
        LinearLayout llMsCustumerService = (LinearLayout) AppUtils.findChildViewById(R.id.ll_ms_custumer_service, view);
        if (llMsCustumerService != null) {
            missingId = R.id.ll_ms_lock_private;
            LinearLayout llMsLockPrivate = (LinearLayout) AppUtils.findChildViewById(R.id.ll_ms_lock_private, view);
            if (llMsLockPrivate != null) {
                missingId = R.id.ll_ms_other_ques;
                LinearLayout llMsOtherQues = (LinearLayout) AppUtils.findChildViewById(R.id.ll_ms_other_ques, view);
                if (llMsOtherQues != null) {
                    missingId = R.id.ll_ms_repaire;
                    LinearLayout llMsRepaire = (LinearLayout) AppUtils.findChildViewById(R.id.ll_ms_repaire, view);
                    if (llMsRepaire != null) {
                        // The root cast runs only once all four children are found; a
                        // non-LinearLayout root throws ClassCastException.
                        return new DialogMainCustomerServiceBinding((LinearLayout) view, llMsCustumerService, llMsLockPrivate, llMsOtherQues, llMsRepaire);
                    }
                }
            }
        }
        // Only reached after a null lookup; the resource name of missingId goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
