/*
 * Binds the three buttons of R.layout.activity_certificate_success, with a LinearLayout as the
 * root. inflate creates the tree and bind verifies all three buttons before the binding exists, so
 * callers get either a complete binding or a NullPointerException that names the first missing
 * button.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertificateSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCertificateSuccessCancle;

    @NonNull
    public final Button btCertificateSuccessContinue;

    @NonNull
    public final Button btCertificateSuccessOk;

    private ActivityCertificateSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button btCertificateSuccessCancle, @NonNull Button btCertificateSuccessContinue,
            @NonNull Button btCertificateSuccessOk) {
        this.rootView = rootView;
        this.btCertificateSuccessCancle = btCertificateSuccessCancle;
        this.btCertificateSuccessContinue = btCertificateSuccessContinue;
        this.btCertificateSuccessOk = btCertificateSuccessOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given with attachToParent false, the root gets parent-specific layout params
     * but stays detached.
     */
    @NonNull
    public static ActivityCertificateSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_certificate_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order Cancle, Continue, Ok, and the first null one ends the search.
     */
    @NonNull
    public static ActivityCertificateSuccessBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Leaving this block without returning means a lookup returned null, and id still holds
        // that lookup's ID.
        missingId: {
            id = R.id.btCertificateSuccessCancle;
            Button btCertificateSuccessCancle = (Button) AppUtils.findChildViewById(R.id.btCertificateSuccessCancle, rootView);
            if (btCertificateSuccessCancle != null) {
                id = R.id.btCertificateSuccessContinue;
                Button btCertificateSuccessContinue = (Button) AppUtils.findChildViewById(R.id.btCertificateSuccessContinue, rootView);
                if (btCertificateSuccessContinue != null) {
                    id = R.id.btCertificateSuccessOk;
                    Button btCertificateSuccessOk = (Button) AppUtils.findChildViewById(R.id.btCertificateSuccessOk, rootView);
                    if (btCertificateSuccessOk != null) {
                        // The root is cast to LinearLayout here, so a root of another type fails
                        // only after all three buttons are found.
                        return new ActivityCertificateSuccessBinding((LinearLayout) rootView,
                                btCertificateSuccessCancle, btCertificateSuccessContinue, btCertificateSuccessOk);
                    }
                }
            }
        }
        // For example, with btCertificateSuccessOk absent, id ends as R.id.btCertificateSuccessOk
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
