/*
 * Confirmation dialog shown after an appeal succeeds. It shows the message from its arguments,
 * swaps in an appointment image when isAppointment is set, and calls
 * SucceedDialogListener.onConfirm when OK is tapped. It cannot be closed by touching outside, so
 * OK is the way it reports back.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import clickstream.ClickObservable;
import screen.ScreenUtils;
import app.navigation.DensityUtils;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import java.util.concurrent.TimeUnit;

/**
 * 申诉提交成功弹窗
 */
public class AppealSucceedDialog extends BaseCompatDialogFragment {
    public SucceedDialogListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_appeal_succeed;
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return false;
    }

    @Override
    public final void initViews() {
        // Arguments are required; AppealActivity.showSucceedDialog always sets them. isAppointment
        // defaults to false when missing.
        String message = getArguments().getString("message");
        boolean isAppointment = getArguments().getBoolean("isAppointment", false);
        TextView okTextView = rootView.findViewById(R.id.appealOkTv);
        TextView messageTextView = rootView.findViewById(R.id.appealMessageTv);
        ImageView picImageView = rootView.findViewById(R.id.appealPicIv);
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }
        if (isAppointment) {
            picImageView.setImageResource(R.mipmap.appointment_order_appeal_icon);
        }
        // throttleFirst lets only the first tap in each one-second window through, which guards
        // onConfirm against double taps. listener must be non-null by the time of the tap.
        ClickObservable.clicks(okTextView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    listener.onConfirm();
                });
    }

    @Override
    public final int getDialogWidth() {
        // Width is the screen width minus 50dp converted to pixels. For example, on a 1080 px
        // screen where 50dp is 150 px, the dialog is 930 px wide.
        return ScreenUtils.getScreenSize()[0]
                - DensityUtils.dp2px(getActivity(), 50.0F);
    }

    public interface SucceedDialogListener {
        void onConfirm();
    }
}
