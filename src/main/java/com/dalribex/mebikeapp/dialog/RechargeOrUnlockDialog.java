/*
 * Shows an animated GIF in one of two layouts, a recharge layout or an unlock layout, chosen by
 * mode. The dialog dismisses itself when it stops.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.mmuu.travel.client.R;

import app.util2.AppUtils;

public final class RechargeOrUnlockDialog extends Dialog {
    public int mode;

    /**
     * @param mode mode==1  显示开锁
     *              其他 显示充值
     */
    public RechargeOrUnlockDialog(Context context, int mode) {
        super(context, R.style.waitDialog);
        // Normalises mode so 1 stays 1 and any other value becomes 0. For example, mode 5 shows
        // the recharge layout.
        this.mode = mode == 1 ? 1 : 0;
        setupContent();
    }

    /**
     * This constructor keeps mode unchanged, so any nonzero value selects the unlock layout in
     * setupContent. For example, mode 5 shows unlock here but recharge with the two-argument
     * constructor.
     */
    public RechargeOrUnlockDialog(Context context, int mode, int reserved) {
        super(context, R.style.waitDialog);
        this.mode = mode;
        setupContent();
    }

    public final void setupContent() {
        switch (mode) {
            case 0: {
                setContentView(R.layout.dialog_recharge);
                ImageView gifImageView = findViewById(R.id.rechargeImageView);
                AppUtils.loadGifResource(R.raw.rechargeing, gifImageView);
                break;
            }
            default: {
                setContentView(R.layout.dialog_open_lock);

                ImageView gifImageView = findViewById(R.id.gifView);
                AppUtils.loadGifResource(R.raw.kaisuo, gifImageView);

                // Only the unlock view blocks back presses and outside touches. The recharge view
                // keeps the Dialog defaults.
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                break;
            }
        }
    }

    @Override
    public final void onStop() {
        switch (mode) {
            case 0: {
                super.onStop();
                dismiss();
                break;
            }
            default: {
                super.onStop();
                dismiss();
                break;
            }
        }
    }
}
