/*
 * Ends a certification flow with a screen whose buttons depend on the type extra. A value of 1,
 * the default, shows continue and cancel; any other value shows only OK. Each button navigates
 * onward and finishes this activity. The back key is swallowed, so the buttons are the only way
 * out.
 */
package com.dalribex.mebike.feature.usercenter.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.constant.LoginSource;
import com.dalribex.mebike.feature.scan.mirebex.ConfirmMireBexNewActivity;
import com.dalribex.mebike.feature.usercenter.UserCenterActivity;
import com.dalribex.mebike.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.IntentUtil;

/**
 * 认证成功类
 */

public class CertificateSuccessActivity extends BaseActivity {

    private int type = 1;         //页面类型，1显示继续和取消按钮，其他只显示确定按钮
    private Button continueButton;
    private Button cancelButton;
    private Button okButton;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);

        continueButton = (Button) findViewById(R.id.btCertificateSuccessContinue);
        cancelButton = (Button) findViewById(R.id.btCertificateSuccessCancle);
        okButton = (Button) findViewById(R.id.btCertificateSuccessOk);
        if (type == 1) {
            continueButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        } else {
            continueButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }
        // All three buttons are bound, though only the visible ones can be tapped.
        bindClick(continueButton, 1);
        bindClick(cancelButton, 1);
        bindClick(okButton, 1);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Does not call super, so pressing back neither finishes nor navigates.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * btCertificateSuccessContinue：点击继续
     * btCertificateSuccessCancle: 根据入口返回对应页面
     * OK:点击确定
     *
     * @param view
     */
    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        switch (view.getId()) {
            case R.id.btCertificateSuccessCancle:  //点击取消按钮，根据入口返回对应页面并关闭
                // LoginSource.from picks the return target. 2, 3 and 4 pop back through
                // ActivityStack to the wallet, the user center and the MireBex confirm activity. 1
                // and any unknown value go to the main page. For example, from 3 returns to
                // UserCenterActivity, then this page finishes.
                switch (LoginSource.from) {
                    case 1:
                        IntentUtil.toMain(this);
                        break;
                    case 2:
                        ActivityStack.getInstance().backTo(MyWalletActivity.class);
                        break;
                    case 3:
                        ActivityStack.getInstance().backTo(UserCenterActivity.class);
                        break;
                    case 4:
                        ActivityStack.getInstance().backTo(ConfirmMireBexNewActivity.class);
                        break;
                    default:
                        IntentUtil.toMain(this);
                        break;
                }
                // Runs after every branch of the inner switch, so this page always closes on
                // cancel.
                finish();
                break;
            case R.id.btCertificateSuccessContinue: //点击继续按钮
                // Hands the next step to IntentUtil.toNextStep, then closes this page.
                IntentUtil.toNextStep(this);
                this.finish();
                break;
            case R.id.btCertificateSuccessOk: //点击确认按钮
                IntentUtil.toMain(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_success;
    }
}
