/*
 * Feeds the tab strip of the payment screen from PaymentActivity.payList, with one tab per entry,
 * each titled with its pay title, under a fixed-width underline indicator. Each title is wrapped
 * in a badge view and given a click handler that carries its index.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.content.Context;

import com.mmuu.travel.client.R;

import teasing.ClickHandler;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import androidx.core.content.ContextCompat;

/**
 * Tab选择器
 */
public final class PaymentTabAdapter extends CommonNavigatorAdapter {
    public final PaymentActivity activity;
    public PaymentTabAdapter(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // payList must be non-null whenever the navigator asks for the count, or this throws
        // NullPointerException.
        return this.activity.payList.size();
    }

    @Override
    public final LinePagerIndicator getIndicator(Context navigator) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(navigator);
        linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
        // MODE_EXACTLY draws the line at the width set below rather than matching the title. 20 dp
        // becomes about 60 px on a screen with density 3.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        int intValue = UIUtil.dip2px(navigator, 20.0d);
        linePagerIndicator.setLineWidth(intValue);
        return linePagerIndicator;
    }

    @Override
    public final BadgePagerTitleView getTitleView(Context context, int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Titles fade between the third text colour when unselected and the first text colour when
        // selected, as the pager scrolls.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(
                activity, R.color.text_third_color));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(
              activity, R.color.text_first_color));

        // index points into payList directly, so it must be below the size getCount() reports.
        colorTransitionPagerTitleView.setText(
              activity.payList.get(index).getPayTitle());
        colorTransitionPagerTitleView.setOnClickListener(new ClickHandler(index, 1, this));
        badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);

        return badgePagerTitleView;
    }
}
