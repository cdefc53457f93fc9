/*
 * Binds the dialog_join_sell layout: a ConstraintLayout root with cancel and confirm TextView
 * buttons, a content TextView and a title TextView. Both inflate overloads inflate the layout
 * without letting the inflater attach it, optionally add it to the parent, and pass the root to
 * bind. bind checks the four children in a fixed order (cancel, confirm, content, title) and stops
 * at the first one missing, throwing a NullPointerException that names it. Fields are final, so a
 * binding stays tied to the one view tree it was built from.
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

public final class DialogJoinSellBinding implements ViewBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView contentTextView;
    /**
     * Returned by getRoot; kept private while the child views are public.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTextView;

    private DialogJoinSellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView contentTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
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
    public static DialogJoinSellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so nothing is attached and the caller must add getRoot()
        // itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogJoinSellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root, which bind expects,
        // instead of the parent.
        View root = layoutInflater.inflate(R.layout.dialog_join_sell, viewGroup, false);
        // Manual attach; viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinSellBinding bind(@NonNull View view) {
        // missingId always equals the id of the lookup in progress. If cancelButton and
        // confirmButton exist but contentTextView does not, the throw reports
        // R.id.contentTextView.
        int missingId = R.id.cancelButton;
        TextView cancelButton = (TextView) AppUtils.findChildViewById(R.id.cancelButton, view);
        if (cancelButton != null) {
            missingId = R.id.confirmButton;
            TextView confirmButton = (TextView) AppUtils.findChildViewById(R.id.confirmButton, view);
            if (confirmButton != null) {
                missingId = R.id.contentTextView;
                TextView contentTextView = (TextView) AppUtils.findChildViewById(R.id.contentTextView, view);
                if (contentTextView != null) {
                    missingId = R.id.titleTextView;
                    TextView titleTextView = (TextView) AppUtils.findChildViewById(R.id.titleTextView, view);
                    if (titleTextView != null) {
                        // The cast of the root to ConstraintLayout runs only after all four
                        // children were found.
                        return new DialogJoinSellBinding((ConstraintLayout) view, cancelButton, confirmButton, contentTextView, titleTextView);
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName supplies a readable id for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
