/*
 * Binds the dialog_lock_bike_remind layout: a ConstraintLayout root with a CheckBox, a confirm
 * TextView, a content TextView and an ImageView. Ids come from two R classes. The imported
 * com.yalantis.ucrop.R supplies only the checkbox id, while the layout and the other three ids are
 * fully qualified to the com.mmuu.travel.client R class. bind checks each child in turn and throws
 * a NullPointerException naming the first id not found; both inflate overloads end in bind.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLockBikeRemindBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final ImageView dialogImageView;
    /**
     * Exposed only through getRoot; the same view passed into bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private DialogLockBikeRemindBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView confirmButton, @NonNull TextView contentTextView, @NonNull ImageView dialogImageView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.contentTextView = contentTextView;
        this.dialogImageView = dialogImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLockBikeRemindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so adding getRoot() to a hierarchy is left to the caller.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogLockBikeRemindBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout id is fully qualified because the unqualified R in this file refers to the
        // imported ucrop class.
        View root = layoutInflater.inflate(com.mmuu.travel.client.R.layout.dialog_lock_bike_remind, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since it is used directly here.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLockBikeRemindBinding bind(@NonNull View view) {
        // The unqualified R here is com.yalantis.ucrop.R, so the checkbox is found only if it
        // carries that class's checkbox id.
        int missingId = R.id.checkbox;
        CheckBox checkbox = (CheckBox) AppUtils.findChildViewById(R.id.checkbox, view);
        if (checkbox != null) {
            // From here on every id is taken from the app's R class, and missingId follows each
            // lookup so the message names the first missing view.
            missingId = com.mmuu.travel.client.R.id.confirmButton;
            TextView confirmButton = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.confirmButton, view);
            if (confirmButton != null) {
                missingId = com.mmuu.travel.client.R.id.contentTextView;
                TextView contentTextView = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.contentTextView, view);
                if (contentTextView != null) {
                    missingId = com.mmuu.travel.client.R.id.dialogImageView;
                    ImageView dialogImageView = (ImageView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.dialogImageView, view);
                    if (dialogImageView != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; another root type throws ClassCastException.
                        return new DialogLockBikeRemindBinding((ConstraintLayout) view, checkbox, confirmButton, contentTextView, dialogImageView);
                    }
                }
            }
        }
        // getResourceName resolves missingId against the view's resources, whichever R class the
        // id came from.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
