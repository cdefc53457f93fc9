/*
 * A ColorDrawable that reports a fixed intrinsic width of 15 dp, converted to pixels with the
 * payment activity's display density.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.graphics.drawable.ColorDrawable;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public final class SpacerDrawable extends ColorDrawable
{
    public final PaymentActivity activity;
    public SpacerDrawable( PaymentActivity paymentActivity)
    {
        this.activity=paymentActivity;
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return UIUtil.dip2px(activity, 15.0d );
    }
}
