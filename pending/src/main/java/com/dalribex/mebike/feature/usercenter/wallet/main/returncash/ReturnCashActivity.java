/*
 * Lets the user request the return of a deposit. Intent extras supply the amount, a picture URL
 * and a status code. Status 2 shows the picture and routes the main button to a CommonDialog
 * confirmation, while any other status routes it to ReturnCashDialog. Both paths end in
 * requestRefund, which sends the refund request. On a response with data it opens the result
 * screen and finishes. Failure codes choose between finishing, one of two manual-withdraw dialogs,
 * or a toast, and the last pending request is disposed in onDestroy.
 */
package com.dalribex.mebike.feature.usercenter.wallet.main.returncash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.HttpCallback;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.response.center.wollet.ReturnCashResponse;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.net.HttpClient;
import com.dalribex.mebike.imageloader.ImageLoader2;
import com.dalribex.mebike.feature.usercenter.wallet.ReturnCashDialog;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.IntentUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ReturnCashActivity extends BaseActivity {

    private final String refundUrl = "/bike/refund/deposit";
    private ReturnCashDialog returnCashDialog;
    /**
     * Holds only the most recent refund request, because each call to requestRefund overwrites it,
     * so onDestroy can dispose only that one.
     */
    private Disposable disposable;
    private TextView tvMoney;
    private TextView btReturnCash;
    private String amount = "";
    /**
     * Stays 0 when the extra is missing. A value of 1 hides the status image, and 2 shows it and
     * switches the button to the confirmation dialog.
     */
    private int depositStatus;
    private String depositPictureUrl;
    private ImageView statusImageView;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Any exception while reading the extras is ignored. Fields not yet assigned keep their
        // initial values: amount "", depositStatus 0 and a null picture URL.
        try {
            amount = getIntent().getStringExtra("amount");
            depositPictureUrl = getIntent().getStringExtra("depositPictureUrl");
            depositStatus = getIntent().getIntExtra("depositStatus", 0);
        } catch (Exception e) {

        }

        tvMoney = (TextView) findViewById(R.id.tvReturnCashMoney);
        btReturnCash = (TextView) findViewById(R.id.btReturnCash);
        statusImageView = (ImageView) findViewById(R.id.statusImageView);

        tvMoney.setText(amount);
        // The deposit name held in UserSession fills the placeholder of return_cash_pledge, and
        // the same name is used in the title, the confirm text and the right toolbar button.
        btReturnCash.setText(String.format(getString(R.string.return_cash_pledge),UserSession.depositName)
        );

        clickWithDelay(btReturnCash, 1);

        // The dialog is built once per view setup. Its cancel callback closes it, and its confirm
        // callback sends the refund straight away, without the CommonDialog confirmation that
        // status 2 uses.
        if (returnCashDialog == null) returnCashDialog = new ReturnCashDialog();
        returnCashDialog.setOnCancelListener(() -> dismissWarningDialog());
        returnCashDialog.setOnConfirmListener(() -> requestRefund());

        // The picture is loaded only when a URL was passed. Visibility is set separately by
        // status, so a loaded image is still hidden for status 1, and for status 0 it keeps the
        // layout's visibility.
        if (depositPictureUrl != null)
            ImageLoader2.load(statusImageView, depositPictureUrl);

        if (depositStatus == 1)
            statusImageView.setVisibility(View.GONE);

        if (depositStatus == 2)
            statusImageView.setVisibility(View.VISIBLE);

    }



    //退押金
    private void requestRefund() {

        // The request map holds a single entry, returnDepositType, and it is always 1.
        Map<String, Object> map = new HashMap();
        map.put("returnDepositType", 1);

        disposable = HttpClient.request(this, refundUrl, map, new HttpCallback<ReturnCashResponse>() {

                    @Override
                    public void onSuccess(ReturnCashResponse response) {
                        super.onSuccess(response);

                        // A success without data is passed on as failure code -1. That code
                        // matches none of the special codes, so the user sees a toast with the
                        // result_error string.
                        if (response.getData() == null) {
                            onFailure(-1, ResourceUtil.getString(R.string.result_error));
                            return;
                        }

                        // The title and content of the response data go to the result screen.
                        // Finishing this screen afterwards keeps Back from returning to it.
                        IntentUtil.toReturnCashResult((Context) ReturnCashActivity.this, response.getData().getTitle(), response.getData().getContent());

                        finish();

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Code 188 only finishes the screen. Codes 180 and 177 open the account
                        // dialog, and 186 opens the one-year dialog. Any other code, including the
                        // -1 sent from onSuccess and onError, shows msg as a toast.
                        if (code == 188) {
                            finish();
                        } else if (code == 180 || code == 177) {//账户异常

                            showRefundFailDialog();
                        } else if (code == 186) {//年限异常
                            showYearLimitDialog();
                        } else {
                            ToastUtil.show(ReturnCashActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(int httpCode, String message) {
                        super.onError(httpCode, message);
                        // HTTP-level errors reuse onFailure with code -1, so they always end as a
                        // toast of the message.
                        onFailure(-1, message);
                    }

                }, ReturnCashResponse.class
        );
    }

    /**
     * 原路退款失败
     */
    public void showRefundFailDialog() {
        // Only the left button, which opens manual withdrawal, is overridden here. The 0 sits in
        // the slot where showConfirmRefundDialog passes an icon resource.
        CommonDialog.show(
                this,
                getDialogFragmentManager(),
                "原路退款失败",
                "您所缴纳押金的账户存在异常\n" +
                        "无法原路退还，请手动提现",
                "去手动提现",
                "取消",
                0,
                new DialogCallback() {
                    @Override
                    public void onLeftClick() {
                        super.onLeftClick();
                        IntentUtil.toManualWithdraw(ReturnCashActivity.this);
                    }
                }
        );
    }


    /**
     * 原路退款失败-超过一年
     */
    public void showYearLimitDialog() {
        // Same layout as showRefundFailDialog with a different message, and its left button also
        // opens manual withdrawal.
        CommonDialog.show(
                this,
                getDialogFragmentManager(),
                "原路退款失败",
                "因微信规定，交易超过一年\n" +
                        "无法原路退还，请手动提现",
                "去手动提现",
                "取消",
                0,
                new DialogCallback() {
                    @Override
                    public void onLeftClick() {
                        super.onLeftClick();
                        IntentUtil.toManualWithdraw(ReturnCashActivity.this);
                    }
                }
        );
    }

    /**
     * 是否确认退款
     */
    public void showConfirmRefundDialog() {
        // The empty string leaves the second text slot blank. Only the right, confirm button sends
        // the refund, and the "think again" button gets no override.
        CommonDialog.show(this, getDialogFragmentManager(),
                String.format(getString(R.string.confirm_return_cash),UserSession.depositName),
                "",
                getString(R.string.button_think_again),
                getString(R.string.button_confirm_text),
                R.mipmap.yellow_tips_icon,
                new DialogCallback() {
                    @Override
                    public void onRightClick() {
                        super.onRightClick();
                        requestRefund();
                    }
                });
    }

    @Override
    protected String getTitleString() {
        return String.format(getString(R.string.cash_pledge_title),UserSession.depositName);
    }

    /**
     * 显示模态窗口
     */
    private void showWarningDialog() {
        // The guards stop the same fragment instance from being shown twice, since showing a
        // DialogFragment that is already added fails.
        if (returnCashDialog == null) return;
        if (returnCashDialog.isAdded()) return;
        if (returnCashDialog.isVisible()) return;
        returnCashDialog.showDialog(getDialogFragmentManager(), "warningReturnCashDialog");
    }

    /**
     * 关闭模态窗口
     */
    private void dismissWarningDialog() {
        if (returnCashDialog == null) return;
        returnCashDialog.dismissDialog();
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);

        if (view == btReturnCash) {

            // Status 2 confirms through CommonDialog, and every other value, including the default
            // 0, goes through ReturnCashDialog.
            if (depositStatus == 2) {
                showConfirmRefundDialog();
            } else {
                showWarningDialog();
            }



        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only the last request, and only while it is still running.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public String getRightButtonString() {

        return String.format(getString(R.string.cash_pledge_details),UserSession.depositName);
    }

    @Override
    public void setRightButtonClickListener(View view) {
        // The right toolbar button, labelled by getRightButtonString, opens the deposit details
        // screen.
        IntentUtil.toDepositDetails(this);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_cash_530;
    }



}
