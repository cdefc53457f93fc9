/*
 * Gives typed, non-null access to the views of R.layout.activity_card_details, either by inflating
 * that layout or by wrapping an existing view tree. Both inflate overloads end in bind, which
 * looks up every required child, fails fast with the missing view's resource name, and then hands
 * all references to the private constructor. The resulting fields are final and set once, so
 * callers can use them without null checks for as long as they hold the binding.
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

import com.velnono.base.widget.TopBarLayout;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

/**
 * One instance corresponds to one inflated or bound view tree, and getRoot returns the top of that
 * tree.
 */
public final class ActivityCardDetailsBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, cast to LinearLayout, and is exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding that ItemCardsBinding.bind built for the item_card view, not the view
     * itself, so that card's own children are reached through this object.
     */
    @NonNull
    public final ItemCardsBinding itemCard;

    @NonNull
    public final LinearLayout layoutCanUseDate;

    @NonNull
    public final LinearLayout layoutCardIntroduce;

    @NonNull
    public final LinearLayout layoutExpenseRecord;

    @NonNull
    public final TopBarLayout layoutTopBar;

    @NonNull
    public final LinearLayout layoutUseCity;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final TextView tvCanUseDate;

    @NonNull
    public final TextView tvCardIntroduce;

    @NonNull
    public final TextView tvExpenseRecordTitle;

    @NonNull
    public final TextView tvUseCity;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private ActivityCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull ItemCardsBinding itemCard,
            @NonNull LinearLayout layoutCanUseDate, @NonNull LinearLayout layoutCardIntroduce,
            @NonNull LinearLayout layoutExpenseRecord, @NonNull TopBarLayout layoutTopBar,
            @NonNull LinearLayout layoutUseCity, @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull View line4, @NonNull TextView tvCanUseDate, @NonNull TextView tvCardIntroduce,
            @NonNull TextView tvExpenseRecordTitle, @NonNull TextView tvUseCity) {
        this.rootView = rootView;
        this.itemCard = itemCard;
        this.layoutCanUseDate = layoutCanUseDate;
        this.layoutCardIntroduce = layoutCardIntroduce;
        this.layoutExpenseRecord = layoutExpenseRecord;
        this.layoutTopBar = layoutTopBar;
        this.layoutUseCity = layoutUseCity;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.tvCanUseDate = tvCanUseDate;
        this.tvCardIntroduce = tvCardIntroduce;
        this.tvExpenseRecordTitle = tvExpenseRecordTitle;
        this.tvUseCity = tvUseCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the addView branch in the overload below is never reached from
        // here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root's layout params
        // for that parent without attaching it. Attaching is then done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_card_details, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up fourteen children in a fixed order, each nested inside the previous one's null
     * check. The first missing view stops the walk, and its ID is reported.
     */
    @NonNull
    public static ActivityCardDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A failed check falls out of the nested ifs to the end of this labelled block with id
        // still naming that view. Only a complete set of views reaches the return statement.
        missingId: {
            id = R.id.item_card;
            View itemCard = AppUtils.findChildViewById(R.id.item_card, rootView);
            if (itemCard != null) {
                // The nested binding is built as soon as item_card is found, before any of the
                // remaining lookups run.
                ItemCardsBinding binditemCard = ItemCardsBinding.bind(itemCard);
                id = R.id.layout_can_use_date;
                LinearLayout layoutCanUseDate = (LinearLayout) AppUtils.findChildViewById(R.id.layout_can_use_date, rootView);
                if (layoutCanUseDate != null) {
                    id = R.id.layout_card_introduce;
                    LinearLayout layoutCardIntroduce = (LinearLayout) AppUtils.findChildViewById(R.id.layout_card_introduce, rootView);
                    if (layoutCardIntroduce != null) {
                        id = R.id.layout_expense_record;
                        LinearLayout layoutExpenseRecord = (LinearLayout) AppUtils.findChildViewById(R.id.layout_expense_record, rootView);
                        if (layoutExpenseRecord != null) {
                            id = R.id.layout_topBar;
                            TopBarLayout layoutTopBar = (TopBarLayout) AppUtils.findChildViewById(R.id.layout_topBar, rootView);
                            if (layoutTopBar != null) {
                                id = R.id.layout_use_city;
                                LinearLayout layoutUseCity = (LinearLayout) AppUtils.findChildViewById(R.id.layout_use_city, rootView);
                                if (layoutUseCity != null) {
                                    id = R.id.line1;
                                    View line1 = AppUtils.findChildViewById(R.id.line1, rootView);
                                    if (line1 != null) {
                                        id = R.id.line2;
                                        View line2 = AppUtils.findChildViewById(R.id.line2, rootView);
                                        if (line2 != null) {
                                            id = R.id.line3;
                                            View line3 = AppUtils.findChildViewById(R.id.line3, rootView);
                                            if (line3 != null) {
                                                id = R.id.line4;
                                                View line4 = AppUtils.findChildViewById(R.id.line4, rootView);
                                                if (line4 != null) {
                                                    id = R.id.tv_can_use_date;
                                                    TextView tvCanUseDate = (TextView) AppUtils.findChildViewById(R.id.tv_can_use_date, rootView);
                                                    if (tvCanUseDate != null) {
                                                        id = R.id.tv_card_introduce;
                                                        TextView tvCardIntroduce = (TextView) AppUtils.findChildViewById(R.id.tv_card_introduce, rootView);
                                                        if (tvCardIntroduce != null) {
                                                            id = R.id.tv_expense_record_title;
                                                            TextView tvExpenseRecordTitle = (TextView) AppUtils.findChildViewById(R.id.tv_expense_record_title, rootView);
                                                            if (tvExpenseRecordTitle != null) {
                                                                id = R.id.tv_use_city;
                                                                TextView tvUseCity = (TextView) AppUtils.findChildViewById(R.id.tv_use_city, rootView);
                                                                if (tvUseCity != null) {
                                                                    // The root is cast to LinearLayout only here, after
                                                                    // all lookups succeed, so a root of another type
                                                                    // fails with ClassCastException at this point.
                                                                    return new ActivityCardDetailsBinding((LinearLayout) rootView, binditemCard,
                                                                            layoutCanUseDate, layoutCardIntroduce, layoutExpenseRecord, layoutTopBar,
                                                                            layoutUseCity, line1, line2, line3, line4, tvCanUseDate,
                                                                            tvCardIntroduce, tvExpenseRecordTitle, tvUseCity);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form. For example, if layout_use_city is
        // absent, the message ends with id/layout_use_city after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
