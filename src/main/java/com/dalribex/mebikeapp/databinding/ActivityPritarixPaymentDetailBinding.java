package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the three views of R.layout.activity_pritarix_payment_detail. bind guarantees that all
 * of them are present and that the root is a ConstraintLayout.
 */
public final class ActivityPritarixPaymentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPritarixPayment;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvType;

    private ActivityPritarixPaymentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvPritarixPayment, @NonNull TextView tvAmount, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.rvPritarixPayment = rvPritarixPayment;
        this.tvAmount = tvAmount;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPritarixPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPritarixPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but attached by hand, so the root returned
        // is this layout. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pritarix_payment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks rv_pritarix_payment, tv_amount and tv_type in that order. The first absent one is
     * named in a NullPointerException, and a view of the wrong type fails its cast instead.
     */
    @NonNull
    public static ActivityPritarixPaymentDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.rv_pritarix_payment;
            RecyclerView rvPritarixPayment = (RecyclerView) AppUtils.findChildViewById(R.id.rv_pritarix_payment, rootView);
            if (rvPritarixPayment != null) {
                id = R.id.tv_amount;
                TextView tvAmount = (TextView) AppUtils.findChildViewById(R.id.tv_amount, rootView);
                if (tvAmount != null) {
                    id = R.id.tv_type;
                    TextView tvType = (TextView) AppUtils.findChildViewById(R.id.tv_type, rootView);
                    if (tvType != null) {
                        return new ActivityPritarixPaymentDetailBinding((ConstraintLayout) rootView,
                                rvPritarixPayment, tvAmount, tvType);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id is that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
