/*
 * Holds direct references to the views of the dialog_input_location layout: a root
 * ConstraintLayout, two TextView buttons, latitude and longitude edit texts each paired with a
 * TextInputLayout, and a title TextView. Both inflate overloads end in bind. bind looks up every
 * required child by id and builds the object only when all seven are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the private constructor, so one instance refers to a single view tree.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, reached directly or through either inflate overload, because the
 * constructor is private.
 */
public final class DialogInputLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final AppCompatEditText latitudeEditText;
    @NonNull
    public final TextInputLayout latitudeInputLayout;
    @NonNull
    public final AppCompatEditText longitudeEditText;
    @NonNull
    public final TextInputLayout longitudeInputLayout;
    @NonNull
    public final TextView title;

    private DialogInputLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearButton, @NonNull TextView confirmButton, @NonNull AppCompatEditText latitudeEditText, @NonNull TextInputLayout latitudeInputLayout, @NonNull AppCompatEditText longitudeEditText, @NonNull TextInputLayout longitudeInputLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.latitudeEditText = latitudeEditText;
        this.latitudeInputLayout = latitudeInputLayout;
        this.longitudeEditText = longitudeEditText;
        this.longitudeInputLayout = longitudeInputLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInputLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogInputLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent. The parent is passed only so the root's layout params are built for it.
        View root = layoutInflater.inflate(R.layout.dialog_input_location, viewGroup, false);
        // Attaching is done here by hand, which requires viewGroup to be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputLocationBinding bind(@NonNull View view) {
        // missingId always holds the id being looked up, so a null result leaves it naming that
        // view. For example, if clearButton and confirmButton are found but latitudeEditText is
        // not, missingId is R.id.latitudeEditText when the throw runs.
        int missingId = R.id.clearButton;
        TextView clearButton = (TextView) AppUtils.findChildViewById(R.id.clearButton, view);
        if (clearButton != null) {
            missingId = R.id.confirmButton;
            TextView confirmButton = (TextView) AppUtils.findChildViewById(R.id.confirmButton, view);
            if (confirmButton != null) {
                missingId = R.id.latitudeEditText;
                AppCompatEditText latitudeEditText = (AppCompatEditText) AppUtils.findChildViewById(R.id.latitudeEditText, view);
                if (latitudeEditText != null) {
                    missingId = R.id.latitudeInputLayout;
                    TextInputLayout latitudeInputLayout = (TextInputLayout) AppUtils.findChildViewById(R.id.latitudeInputLayout, view);
                    if (latitudeInputLayout != null) {
                        missingId = R.id.longitudeEditText;
                        AppCompatEditText longitudeEditText = (AppCompatEditText) AppUtils.findChildViewById(R.id.longitudeEditText, view);
                        if (longitudeEditText != null) {
                            missingId = R.id.longitudeInputLayout;
                            TextInputLayout longitudeInputLayout = (TextInputLayout) AppUtils.findChildViewById(R.id.longitudeInputLayout, view);
                            if (longitudeInputLayout != null) {
                                // The title id comes from the com.bumptech.glide R class, not the
                                // app's own R, so the title view is found only if it carries that
                                // id.
                                missingId = com.bumptech.glide.R.id.title;
                                TextView title = (TextView) AppUtils.findChildViewById(com.bumptech.glide.R.id.title, view);
                                if (title != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // lookups succeed, so a root of another type fails here with a
                                    // ClassCastException.
                                    return new DialogInputLocationBinding((ConstraintLayout) view, clearButton, confirmButton, latitudeEditText, latitudeInputLayout, longitudeEditText, longitudeInputLayout, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
