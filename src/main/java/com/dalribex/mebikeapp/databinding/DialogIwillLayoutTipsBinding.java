/*
 * Binds the dialog_iwill_layout_tips layout, whose root is a NestedScrollView holding a title
 * TextView and a LinearLayout. Both inflate overloads delegate to bind, which requires both
 * children and otherwise throws a NullPointerException naming the absent id. The root view is
 * stored twice: as the private rootView returned by getRoot and as the public parentView field.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class DialogIwillLayoutTipsBinding implements ViewBinding {
    @NonNull
    public final TextView commonTipsTitle;
    @NonNull
    public final LinearLayout exchangeTipsLayout;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final NestedScrollView parentView;
    @NonNull
    private final NestedScrollView rootView;

    private DialogIwillLayoutTipsBinding(@NonNull NestedScrollView rootView, @NonNull TextView commonTipsTitle, @NonNull LinearLayout exchangeTipsLayout, @NonNull NestedScrollView parentView) {
        this.rootView = rootView;
        this.commonTipsTitle = commonTipsTitle;
        this.exchangeTipsLayout = exchangeTipsLayout;
        this.parentView = parentView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogIwillLayoutTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the caller must place getRoot() into a layout itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogIwillLayoutTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is this layout's root and not
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_iwill_layout_tips, viewGroup, false);
        // viewGroup must be non-null here when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIwillLayoutTipsBinding bind(@NonNull View view) {
        // missingId tracks each lookup, so the thrown message names the first child not found, for
        // example R.id.exchangeTipsLayout when only the title exists.
        int missingId = R.id.commonTipsTitle;
        TextView commonTipsTitle = (TextView) AppUtils.findChildViewById(R.id.commonTipsTitle, view);
        if (commonTipsTitle != null) {
            missingId = R.id.exchangeTipsLayout;
            LinearLayout exchangeTipsLayout = (LinearLayout) AppUtils.findChildViewById(R.id.exchangeTipsLayout, view);
            if (exchangeTipsLayout != null) {
                // The root needs no lookup. The cast throws ClassCastException if bind is given a
                // view that is not a NestedScrollView.
                NestedScrollView parentView = (NestedScrollView) view;
                return new DialogIwillLayoutTipsBinding(parentView, commonTipsTitle, exchangeTipsLayout, parentView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
