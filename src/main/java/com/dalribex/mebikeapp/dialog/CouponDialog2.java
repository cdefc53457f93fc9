/*
 * Shows a dialog with a text and an icon picked by coupon type, and back and outside touches
 * cannot close it. Pressing its one button dismisses it and reports the coupon type to a
 * CouponListener. The constructor stores the values, and onCreate inflates the layout and applies
 * them.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;

public final class CouponDialog2 extends Dialog implements View.OnClickListener {
    public final int couponType;
    public final String content;
    public TextView contentView;
    public TextView confirmButton;
    /**
     * Must be set before the button is clicked. onClick calls it without a null check, so a null
     * listener throws NullPointerException there.
     */
    public CouponListener listener;
    public ImageView iconView;

    public CouponDialog2(int couponType, String content, Context context) {
        super(context, R.style.waitDialog);
        this.couponType = couponType;
        this.content = content;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both calls set, only the confirm button closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = ResourceUtils.getInflater(this.getContext()).inflate(R.layout.dialog_informlock_getcoupon, null);
        this.setContentView(view);
        this.contentView = this.findViewById(R.id.tv_content_dig_ig);
        this.confirmButton = this.findViewById(R.id.tv_ok_dig_ig);
        this.iconView = this.findViewById(R.id.iv_content_dig_ig);
        this.contentView.setText(this.content);
        // Only type 2 selects pic_feadback_free. Any other value, such as 0 or 1, falls back to
        // pic_feadback_coupon.
        if (this.couponType == 2) {
            this.iconView.setBackgroundResource(R.mipmap.pic_feadback_free);//免费车提示
        } else {
            this.iconView.setBackgroundResource(R.mipmap.pic_feadback_coupon);//优惠车图示
        }
        this.confirmButton.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        if (view == this.confirmButton) {
            this.dismiss();
            listener.onConfirm(couponType);
        }
    }

    public static abstract interface CouponListener {
        void onConfirm(int couponType);
    }
}
