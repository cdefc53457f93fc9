/*
 * Runs the deposit-refund screen. initData reads the amount, status picture and deposit status
 * from the Intent, wires a presenter in mode 0 with its model and this view, prepares the warning
 * dialog and at once asks the server whether refunds are open. Pressing the refund button then
 * branches on the presenter's mode: in mode 0 it shows a confirmation or a warning dialog
 * depending on deposit status, and in any other mode it requests pre-refund details. The
 * presenter's mode and depositStatus together decide which path a click takes.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashMethodResponse;
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.WarningReturnCashDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix.PritaRixDetailActivity;
import com.mmuu.travel.client.R;

import app.util2.AppUtils;
import app.callbacks.CallbackRouter;
import model.ReturnCashModel;
import app.net.ApiRequest;
import app.navigation.ActivityNavigator;
import refund.RefundBeforeCallback;
import refund.RefundCheckCallback;
import refund.RefundStatusHandler;
import refund.ReturnCashConfirmListener;
import refund.ReturnCashPresenter;
import refund.ReturnCashView;
import screen.ScreenUtils;
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener;

/**
 * 类描述：退押金
 */
public class ReturnCashActivity extends BaseActivity implements ReturnCashView {
    public String amount = "";
    public TextView moneyTextView;
    public TextView returnCashButton;
    public WarningReturnCashDialog warningDialog;
    public ImageView statusImageView;
    public String depositPictureUrl;
    /**
     * Read from the Intent with default 0; 1 hides the status image, 2 shows it and also routes
     * the refund click to the confirmation dialog.
     */
    public int depositStatus;

    public ReturnCashPresenter returnCashPresenter ;

    @Override
    public final void initData(Bundle savedInstanceState) {
        try {
            amount = getIntent().getStringExtra("amount");
            depositPictureUrl = getIntent().getStringExtra("depositPictureUrl");
            depositStatus = getIntent().getIntExtra("depositStatus", 0);
        } catch (Exception e) {

        }
        // The presenter is fully wired with its mode, view and model before it is stored in the
        // field, and the button is registered only afterwards, so clicks find view and model set.
        ReturnCashPresenter returnCashPresenter = new ReturnCashPresenter(this);
        // setViewClick shows local dialogs in mode 0 and calls the pre-refund endpoint in any
        // other mode; the field is public, and the code here only reads it after this.
        returnCashPresenter.mode = 0;
        returnCashPresenter.view = this;
        returnCashPresenter.model = new ReturnCashModel(this);
        this.returnCashPresenter = returnCashPresenter;
        moneyTextView = (TextView) findViewById(R.id.tvReturnCashMoney);
        returnCashButton = (TextView) findViewById(R.id.btReturnCash);
        statusImageView = (ImageView) findViewById(R.id.statusImageView);

        moneyTextView.setText(amount);
        returnCashButton.setText(String.format(getString(R.string.return_cash_pledge), ScreenUtils.currencySymbol));
        debounceClick(1, returnCashButton);

        // The dialog is created once per activity instance and reused, so its listeners are in
        // place before any call to show.
        if (warningDialog == null) {
            warningDialog = new WarningReturnCashDialog();
        }
        warningDialog.leftClickListener = new DispatchingListener(this, 18);
        warningDialog.rightClickListener = new CallbackRouter(20, this);

        if (depositPictureUrl != null) {
            AppUtils.loadImage(statusImageView, depositPictureUrl);
        }
        // Status values other than 1 or 2 leave the image's visibility as the layout defines it.
        if (depositStatus == 1) {
            statusImageView.setVisibility(View.GONE);
        }
        if (depositStatus == 2) {
            statusImageView.setVisibility(View.VISIBLE);
        }

        // 查询是否可以退押金
        ReturnCashPresenter presenter = returnCashPresenter;
        // The refund-open check runs with a callback that holds the model and a handler wrapping
        // the presenter, and the reply is parsed as ReturnCashMethodResponse.
        RefundStatusHandler statusHandler = new RefundStatusHandler(presenter);
        ReturnCashModel model = presenter.model;
        ApiRequest.request(model.context, "/bike/isOpen/refund/deposit", null, true,
                new RefundCheckCallback(model, statusHandler), ReturnCashMethodResponse.class);
    }

    @Override
    public final String getTitleText() {
        return String.format(getString(R.string.cash_pledge_title), ScreenUtils.currencySymbol);
    }

    @Override
    public final String getRightButtonText() {
        return String.format(getString(R.string.cash_pledge_details), ScreenUtils.currencySymbol);
    }

    @Override
    public void setRightButtonClickListener(View view) {
        Intent intent = new Intent();
        intent.setClass(this, PritaRixDetailActivity.class);
        ActivityNavigator.open(this, intent);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_return_cash_530;
    }

    @Override
    public final void setViewClick(View v) {
        if (v == returnCashButton) {
            ReturnCashPresenter presenter = returnCashPresenter;
            if (presenter.mode == 0) {
                ReturnCashActivity activity = (ReturnCashActivity) presenter.view;
                // Status 2 shows a two-button tips dialog with a warning icon whose confirm
                // listener receives this activity; any other status falls back to the warning
                // dialog.
                if (activity.depositStatus == 2) {
                    LeftRightButtonTipsDialog.Companion.show(activity.getSupportFragmentManager(), "",
                            String.format(activity.getString(R.string.confirm_return_cash), ScreenUtils.currencySymbol), 2,
                            R.mipmap.icon_tips_warning, activity.getString(R.string.button_think_again),
                            activity.getString(R.string.button_confirm_text)).setListener(new ReturnCashConfirmListener(activity));
                } else {
                    Fragment dialog = activity.warningDialog;
                    // The isAdded and isVisible checks keep a repeated tap from showing the same
                    // fragment again, which FragmentManager rejects for a fragment already added.
                    if (dialog != null && !dialog.isAdded() && !activity.warningDialog.isVisible()) {
                        activity.warningDialog.show(activity.getSupportFragmentManager(), "warningReturnCashDialog");
                    }
                }
            } else {
                // Outside mode 0 the click fetches the pre-refund details instead, parsed as
                // ReturnCashBeforeResponse and handed to a callback that holds the presenter.
                RefundBeforeCallback beforeCallback = new RefundBeforeCallback(presenter);
                ApiRequest.request(presenter.model.context, "/bike/before/refund/deposit", null, true,
                        beforeCallback, ReturnCashBeforeResponse.class);
            }
        }
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }
}
