/*
 * Dialog shown when real-name certification fails, offering a retry button, a second action button
 * and, optionally, a change-mobile link. onCreate builds the views and fills the title,
 * description and primary button text, and a non-empty server message then replaces the
 * description. Each button goes through a click stream throttled to one click per second, and its
 * handler receives this dialog so it can act on it.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mmuu.travel.client.R;

import java.util.concurrent.TimeUnit;

import app.navigation.ResourceUtils;
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener;
import app.callbacks.CallbackRouter;
import app.callback.ClickDispatcher;
import clickstream.ClickObservable;

public final class CertificateFailedDialog extends AlertDialog {

    /**
     * Fixed at 1, so onCreate always takes the first text branch.
     */
    public final int type = 1;
    private static final int TYPE_UPLOAD_FAILD = 1; //上传失败

    public TextView titleText;
    public TextView desText;
    public TextView okButton;
    public TextView userCarButton;
    public TextView changeMobileButton;//更换手机号

    /**
     * Server message; when non-empty it overrides the description text chosen from type.
     */
    public final String message;
    /**
     * True when RealNameVerifyCallback got code 416; only then is the change-mobile button
     * underlined and shown.
     */
    public final boolean showChangeMobile;

    public CertificateFailedDialog(CertificateActivity context, String message, boolean showChangeMobile) {
        super(context);
        this.message = message;
        this.showChangeMobile = showChangeMobile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View contentView = ResourceUtils.getInflater(getContext()).inflate(R.layout.dialog_certificate_failed, null);
        setContentView(contentView);
        titleText = contentView.findViewById(R.id.tvCertificateFailedTitle);
        desText = contentView.findViewById(R.id.tvCertificateFailedDes);
        okButton = contentView.findViewById(R.id.tvCerticicateFailedOk);
        userCarButton = contentView.findViewById(R.id.tvCerticicateFailedUserCar);
        changeMobileButton = contentView.findViewById(R.id.changeMobileButton);

        if (type == TYPE_UPLOAD_FAILD) {
            titleText.setText("认证失败");
            desText.setText("请检查所填写的信息是否正确");
            okButton.setText("重新上传");
        } else {
            titleText.setText("面部识别失败");
            desText.setText("保证周围光线充足，摘掉面部饰品");
            okButton.setText("再次尝试");
        }

        // When false, the button keeps whatever visibility the layout gives it.
        if (showChangeMobile) {
            changeMobileButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            changeMobileButton.setVisibility(View.VISIBLE);
        }         // 绘制下划线

        // Runs after the type branch so a server message wins over the default description.
        if (!TextUtils.isEmpty(message)){
            desText.setText(message);
        }


        // throttleFirst passes only the first click in each one-second window, so rapid taps fire
        // the handler once.
        ClickObservable.clicks(okButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new CallbackRouter(10, this));

        ClickObservable.clicks(userCarButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClickDispatcher(3, this));

        ClickObservable.clicks(changeMobileButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new DispatchingListener(this, 12));
    }

    public static final int DEFAULT_VALUE = 0;
}
