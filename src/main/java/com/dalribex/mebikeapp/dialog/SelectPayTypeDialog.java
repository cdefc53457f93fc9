/*
 * Bottom-anchored, full-width dialog fragment for choosing between two payment rows shown with
 * radio-style icons. Tapping a row swaps the selected and unselected icons and records the choice
 * in payType. The pay-now button passes payType to the PayTypeListener and dismisses the dialog.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

public class SelectPayTypeDialog extends BaseCompatDialogFragment {

    public LinearLayout wechatLayout, aliLayout;
    public ImageView wechatIcon, aliIcon;
    public TextView payNowButton;

    public PayTypeListener listener;
    /**
     * 1 for the wechatLayout row and 2 for the aliLayout row. It starts at 1, so pressing pay-now
     * without tapping a row reports 1.
     */
    public int payType = 1;

    @Override
    public final int getDialogStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    public final int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_show_paytype;
    }

    @Override
    public final void initViews() {
        showAtBottom();
        wechatLayout = rootView.findViewById(R.id.llSelectPaytypeWechat);
        wechatIcon = rootView.findViewById(R.id.ivRechargeDepositWechat);
        aliLayout = rootView.findViewById(R.id.llSelectPayTypeAli);
        aliIcon = rootView.findViewById(R.id.ivRechargeDepositAli);
        payNowButton = rootView.findViewById(R.id.payNowButton);
        // onViewClick below tells these three views apart by their ids.
        setupClick(1, wechatLayout);
        setupClick(1, aliLayout);
        setupClick(1, payNowButton);
    }

    @Override
    public final void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.llSelectPayTypeAli:
                // The icons are only shown, never read back, so payType alone holds the choice.
                wechatIcon.setImageResource(R.drawable.icon_radiobutton_unselect);
                aliIcon.setImageResource(R.drawable.icon_radiobutton_select);
                payType = 2;
                break;
            case R.id.llSelectPaytypeWechat:
                wechatIcon.setImageResource(R.drawable.icon_radiobutton_select);
                aliIcon.setImageResource(R.drawable.icon_radiobutton_unselect);
                payType = 1;
                break;
            // The dialog is dismissed whether or not a listener is set. Only the reported value
            // depends on the rows tapped before.
            case R.id.payNowButton:
                if (null != listener) {
                    listener.onPayTypeSelected(payType);
                }
                dismiss();
                break;
        }

    }

    public interface PayTypeListener {

        void onPayTypeSelected(int payType);

    }

}
