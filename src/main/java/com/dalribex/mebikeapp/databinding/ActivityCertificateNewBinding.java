/*
 * Binds R.layout.activity_certificate_new to typed fields for two buttons, two text inputs, an
 * image and two text views. inflate creates the tree and passes it to bind, which checks each
 * required child in turn. The first absent child aborts binding with a NullPointerException naming
 * it, so a returned binding always has every field set.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

/**
 * Each field references a view inside the tree returned by getRoot, and all fields are fixed at
 * construction.
 */
public final class ActivityCertificateNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCertificateNewOk;

    @NonNull
    public final Button btCertificateNewUsecar;

    @NonNull
    public final EditText etCertificateNewIdentityNum;

    @NonNull
    public final EditText etCertificateNewName;

    @NonNull
    public final ImageView ivAward;

    @NonNull
    public final TextView otherCertificateButton;

    @NonNull
    public final TextView tvCertificateTips;

    /**
     * Reached only from bind, once every view has been found.
     */
    private ActivityCertificateNewBinding(@NonNull LinearLayout rootView, @NonNull Button btCertificateNewOk,
            @NonNull Button btCertificateNewUsecar, @NonNull EditText etCertificateNewIdentityNum,
            @NonNull EditText etCertificateNewName, @NonNull ImageView ivAward,
            @NonNull TextView otherCertificateButton, @NonNull TextView tvCertificateTips) {
        this.rootView = rootView;
        this.btCertificateNewOk = btCertificateNewOk;
        this.btCertificateNewUsecar = btCertificateNewUsecar;
        this.etCertificateNewIdentityNum = etCertificateNewIdentityNum;
        this.etCertificateNewName = etCertificateNewName;
        this.ivAward = ivAward;
        this.otherCertificateButton = otherCertificateButton;
        this.tvCertificateTips = tvCertificateTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root is left detached, and the caller adds
        // it or uses it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens through the explicit
        // addView so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_certificate_new, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks seven children in the order btCertificateNewOk, btCertificateNewUsecar, the two
     * EditTexts, iv_award, otherCertificateButton, tvCertificateTips. A view that exists but has
     * the wrong type throws ClassCastException at its cast rather than the missing-view error.
     */
    @NonNull
    public static ActivityCertificateNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // id is set before every lookup, so when a null check fails and control leaves this block,
        // id names exactly the view that was not found.
        missingId: {
            id = R.id.btCertificateNewOk;
            Button btCertificateNewOk = (Button) AppUtils.findChildViewById(R.id.btCertificateNewOk, rootView);
            if (btCertificateNewOk != null) {
                id = R.id.btCertificateNewUsecar;
                Button btCertificateNewUsecar = (Button) AppUtils.findChildViewById(R.id.btCertificateNewUsecar, rootView);
                if (btCertificateNewUsecar != null) {
                    id = R.id.etCertificateNewIdentityNum;
                    EditText etCertificateNewIdentityNum = (EditText) AppUtils.findChildViewById(R.id.etCertificateNewIdentityNum, rootView);
                    if (etCertificateNewIdentityNum != null) {
                        id = R.id.etCertificateNewName;
                        EditText etCertificateNewName = (EditText) AppUtils.findChildViewById(R.id.etCertificateNewName, rootView);
                        if (etCertificateNewName != null) {
                            id = R.id.iv_award;
                            ImageView ivAward = (ImageView) AppUtils.findChildViewById(R.id.iv_award, rootView);
                            if (ivAward != null) {
                                id = R.id.otherCertificateButton;
                                // otherCertificateButton is held as a TextView, so the layout may
                                // use any TextView subclass for it.
                                TextView otherCertificateButton = (TextView) AppUtils.findChildViewById(R.id.otherCertificateButton, rootView);
                                if (otherCertificateButton != null) {
                                    id = R.id.tvCertificateTips;
                                    TextView tvCertificateTips = (TextView) AppUtils.findChildViewById(R.id.tvCertificateTips, rootView);
                                    if (tvCertificateTips != null) {
                                        // The root cast to LinearLayout happens last, after all
                                        // seven children have been found.
                                        return new ActivityCertificateNewBinding((LinearLayout) rootView, btCertificateNewOk,
                                                btCertificateNewUsecar, etCertificateNewIdentityNum, etCertificateNewName, ivAward,
                                                otherCertificateButton, tvCertificateTips);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if etCertificateNewName is missing, the first four lookups complete and the
        // exception names id/etCertificateNewName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
