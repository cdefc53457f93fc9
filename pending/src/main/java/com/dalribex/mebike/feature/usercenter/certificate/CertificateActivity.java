/*
 * Collects a real name and an ID number, checks them locally and hands submission to a
 * CertificateActionHandler created in onInitView, which receives this activity as its view. The
 * intentType extra read at start controls several things: the button labels, whether submitForced
 * or submit is called, how errors are shown and where onSuccess goes next. The contract getters
 * initToolbar, showGpsSettingsDialog and showPermissionSettingsDialog return the encoded trimmed
 * name, the encoded trimmed ID number and the phone extra.
 */
package com.dalribex.mebike.feature.usercenter.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.feature.login.face.FaceLivenessImpActivity;
import com.dalribex.mebike.util.DialogUtil2;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;

/**
 * 用户认证界面类
 */
public class CertificateActivity extends BaseActivity implements CertificateContract.CertificateView {

    //输入姓名
    private EditText nameInput;
    //输入身份证
    private EditText idNumberInput;
    //确定按钮
    private Button okButton;
    //先去骑车
    private Button usecarButton;
    //提示
    private TextView tipsView;
    //进入当前页面传递的类型
    private int type = 0;
    //传入的手机号
    private String phone;
    /**
     * Created in onInitView; a click on the confirm button calls submitForced on it when type is 1
     * and submit otherwise.
     */
    private CertificateActionHandler presenter;
    /**
     * Created lazily by showError with mode 1 and reused afterwards, so repeated errors update one
     * dialog instead of stacking new ones.
     */
    private LoadingDialog loadingDialog;

    /**
     * Hands the presenter to setPageCallback from BaseActivity; it does not replace the presenter
     * field, which is built separately in onInitView.
     */
    public void bindPresenter(CertificateContract.CertificatePresenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException for any BasePresenter that is not a
        // CertificateContract.CertificatePresenter.
        this.bindPresenter((CertificateContract.CertificatePresenter) presenter);

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_new;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new CertificateActionHandler(this, this);
        // Without an intent both extras keep their defaults: type 0 and phone null.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("intentType", 0);
            phone = getIntent().getStringExtra("phone");
        }

        nameInput = (EditText) findViewById(R.id.etCertificateNewName);
        idNumberInput = (EditText) findViewById(R.id.etCertificateNewIdentityNum);
        okButton = (Button) findViewById(R.id.btCertificateNewOk);
        usecarButton = (Button) findViewById(R.id.btCertificateNewUsecar);
        tipsView = (TextView) findViewById(R.id.tvCertificateTips);

        bindClick(okButton, 1);
        bindClick(usecarButton, 1);
        // Hides the keyboard when the ID number reaches exactly 18 characters; the watcher does
        // not cap the length, and checkInput rejects anything over 18 later.
        idNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 18) {
                    DialogUtil2.hideKeyboard(CertificateActivity.this, idNumberInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        nameInput.requestFocus();//获取焦点
        // certifyMode 1 hides the ride-first button, but the type checks below run afterwards and
        // hide it for types 1 and 2 whatever the mode.
        if (UserSession.certifyMode == 1) {
            usecarButton.setVisibility(View.GONE);
        } else {
            usecarButton.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            usecarButton.setVisibility(View.GONE);
            okButton.setText("认证");
        }
        // Type 2 also hides the tips text, in addition to what type 1 hides.
        if (type == 2) {
            usecarButton.setVisibility(View.GONE);
            okButton.setText("提交");
            tipsView.setVisibility(View.GONE);
        }

    }

    /***
     * 判断认证界面用户姓名与身份证是否为空或格式不对
     *
     * @return 如果有值为空或身份证长度不对，return true 。否则return false.
     */
    private boolean checkInput() {
        // Returns true to mean invalid, so callers stop on true; checks run in order and only the
        // first failing one shows a toast.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            ToastUtil.show(this, "请输入您的真实姓名");
            return true;
        }
        if (TextUtils.isEmpty(idNumberInput.getText().toString().trim())) {
            ToastUtil.show(this, "请输入您的身份证号码");
            return true;
        }
        // Accepts trimmed lengths 15 through 18 inclusive: 15 or 18 characters pass, 14 or 19
        // fail; the characters themselves are not checked here.
        if (idNumberInput.getText().toString().trim().length() < 15 || idNumberInput.getText().toString().trim().length() > 18) {
            ToastUtil.show(this, "请输入正确的身份证号码");
            return true;
        }
        return false;
    }

    @Override
    protected void setViewClick(View v) {

        super.setViewClick(v);
        switch (v.getId()) {
            //点击确定按钮
            case R.id.btCertificateNewOk:
                // checkInput has already shown the reason as a toast, so nothing more is needed
                // before returning.
                if (this.checkInput()) {
                    return;
                }
                //type为1时走另一种提交方式
                if (type == 1) {
                    presenter.submitForced();
                } else { //否则直接提交认证
                    presenter.submit();
                }
                break;
            case R.id.btCertificateNewUsecar://点击先去骑车按钮
                IntentUtil.toMain(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String initToolbar() { //提交的姓名
        // Reads the field at call time, so the value is whatever the name box holds when this is
        // called, trimmed and passed through DialogUtil2.encode.
        return DialogUtil2.encode(nameInput.getText().toString().trim());
    }

    @Override
    public String showGpsSettingsDialog() { //提交的身份证号
        return DialogUtil2.encode(idNumberInput.getText().toString().trim());
    }

    @Override
    public String showPermissionSettingsDialog() { //传入的手机号
        // Null when the activity was started without a phone extra.
        return phone;
    }

    @Override
    public void showError(int resultCode, String errorMsg) {
        // Type 2 shows a plain toast and never creates the dialog.
        if (type == 2) {
            ToastUtil.show(this, errorMsg);
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, 1, errorMsg);
        } else {
            loadingDialog.updateMessage(errorMsg);
        }
        // If the dialog is already visible, its message was just updated, so show is skipped.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    @Override
    public void onSuccess() {
        // Status 2 is set and persisted before any navigation, so the saved value is in place even
        // when the page finishes immediately.
        UserSession.certifyStatus = 2;
        LoginCache.AccountApi.saveCertifyStatus(UserSession.certifyStatus);
        //type为1时显示成功弹窗，点击后回到主界面
        if (type == 1) {
            // For type 1 the activity is not finished here; leaving happens through the dialog's
            // confirm, which calls toMain. The dialog receives 12 as its status argument.
            CommonDialog dialog = new CommonDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 12);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "succeed");
            dialog.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    IntentUtil.toMain(CertificateActivity.this);
                }
            });
        } else
            //type为2时直接关闭页面
            if (type == 2) {
                finish();
            } else if (type == 3) { //进入人脸识别
                startActivity(new Intent(CertificateActivity.this, FaceLivenessImpActivity.class));
                finish();
            } else if (type == 5) {     //同样进入人脸识别
                startActivity(new Intent(CertificateActivity.this, FaceLivenessImpActivity.class));
                finish();
            } else {
                // Any other type, including the default 0, opens the success page with 1 and
                // closes this one.
                IntentUtil.toCertificateSuccess(this, 1);
                finish();
            }
    }
}
