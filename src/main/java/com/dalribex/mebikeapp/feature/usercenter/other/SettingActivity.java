/*
 * Runs the account settings screen. It reads the company flag, the verification status and its
 * text, the verification remark and the company page URL from the launch Intent, binds a dozen
 * rows, and shows or hides some of them by role and company flag. Every row is registered through
 * debounceClick with code 1, and each registered id has its own case in setViewClick. That method
 * opens screens, web pages or confirmation dialogs, or sends requests such as update check and
 * user-type change, each handled by its own callback object. The update-check Disposable and any
 * update download task are stopped in onDestroy.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.CacheSizeUtils;

import clean.CacheCleanListener;

import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity;
import com.dalribex.energy.ui.renew.manager.RenewManagerActivity;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.AppUpdateResponse;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo;
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateFinishActivity;
import com.dalribex.mebikeapp.feature.usercenter.changephone.ChangePhoneActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity;
import com.velnono.network.data.BaseResponse;
import com.velnono.common.dialog.DoubleButtonTipsDialog;
import com.mmuu.travel.client.R;

import app.util.CommonUtils;

import listener.DialogActionListener;

import app.face.FaceVerifyController;

import java.util.HashMap;

import messagemanager.ChangeUserTypeCallback;
import messagemanager.CheckUpdateCallback;
import messagemanager.LogoutCallback;

import app.navigation.ActivityNavigator;
import app.navigation.ContextHelper;
import app.navigation.ResourceUtils;

import app.net.ApiRequest;

import screen.ScreenUtils;

import task.TaskHandle;

import update.AppUpdateTask;

import app.mirebex.SettingDialogAction;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {
    public TextView cleanCacheButton;
    public TextView clauseButton;
    public TextView aboutUsButton;
    public TextView logoutButton;
    public TextView checkUpdateButton;
    public TextView versionText;
    public TextView cacheSizeText;
    public io.reactivex.disposables.Disposable checkUpdateDisposable;
    public TextView changePhoneButton;
    public ImageView changePhoneLine;
    public ImageView changePhoneArrow;
    public AppUpdateTask updateTask;
    public TextView cancellationButton;//注销账户
    public TextView authenticationButton;
    public TextView authenticationStatusText;
    public TextView changeUserTypeButton;
    public TextView changeUserTypeInfo;
    public ImageView changeUserTypeArrow;
    public ImageView changeUserTypeLine;
    public TextView myCompanyButton;
    public ImageView myCompanyArrow;
    public ImageView myCompanyLine;
    public TextView shippingAddressButton;
    public TextView renewManagerButton;
    /** Read, and left unused, by the clean-cache dialog's cancel action; same as the other dialogs' defaultCode. */
    public static final int defaultCode = 0;

    /**
     * Filled from Intent extras in initData and fixed after that; each defaults to 0 or null when
     * the extra is missing.
     */
    public int companyNewFlag;
    public int verifyStatus;
    public String companyIntroduceUrl;
    public String verifyStatusText;
    public String verifyRemark;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public final String getTitleText() {
        return "我的账户";
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // These keys must match the sender exactly, including the spelling "veriftyStatus" and
        // "veriftyStatusText".
        companyNewFlag = getIntent().getIntExtra("isCompanyNew", 0);
        verifyStatus = getIntent().getIntExtra("veriftyStatus", 0);
        companyIntroduceUrl = getIntent().getStringExtra("companyIntroduceUrl");
        verifyStatusText = getIntent().getStringExtra("veriftyStatusText");
        verifyRemark = getIntent().getStringExtra("verifyRemark");

        cleanCacheButton = findViewById(R.id.tv_setting_clean);
        clauseButton = findViewById(R.id.tv_setting_clause);
        aboutUsButton = findViewById(R.id.tv_setting_aboutus);
        logoutButton = findViewById(R.id.tv_setting_logout);
        checkUpdateButton = findViewById(R.id.tv_setting_checkupdate);
        versionText = findViewById(R.id.tv_setting_version);
        cacheSizeText = findViewById(R.id.tv_setting_cache);

        changePhoneButton = findViewById(R.id.changePhoneButton);
        changePhoneLine = findViewById(R.id.changePhoneLine);
        changePhoneArrow = findViewById(R.id.changePhoneArrow);

        cancellationButton = findViewById(R.id.cancellationButton);
        authenticationButton = findViewById(R.id.authentication);
        authenticationStatusText = findViewById(R.id.authenticationStatus);

        myCompanyButton = findViewById(R.id.myCompany);
        myCompanyArrow = findViewById(R.id.myCompanyArrow);
        myCompanyLine = findViewById(R.id.myCompanyLine);

        changeUserTypeButton = findViewById(R.id.changeUserTypeButton);
        changeUserTypeInfo = findViewById(R.id.changeUserTypeInfo);
        changeUserTypeArrow = findViewById(R.id.changeUserTypeArrow);
        changeUserTypeLine = findViewById(R.id.changeUserTypeline);

        shippingAddressButton = findViewById(R.id.tv_shipping_address);
        renewManagerButton = findViewById(R.id.tv_renew_manager);

        versionText.setText("v" + ContextHelper.getAppVersion(this));
        // If the size lookup throws, the stack trace is printed and the cache text keeps its
        // layout value.
        try {
            //设置缓存文件大小
            cacheSizeText.setText(CacheSizeUtils.getTotalCacheSize(App.instance));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All twelve rows use code 1, and setViewClick picks the action by view id.
        debounceClick(1, cleanCacheButton);
        debounceClick(1, clauseButton);
        debounceClick(1, aboutUsButton);
        debounceClick(1, logoutButton);
        debounceClick(1, checkUpdateButton);
        debounceClick(1, changePhoneButton);
        debounceClick(1, changeUserTypeButton);
        debounceClick(1, authenticationButton);
        debounceClick(1, myCompanyButton);
        debounceClick(1, cancellationButton);
        debounceClick(1, shippingAddressButton);
        debounceClick(1, renewManagerButton);

        // For role 2 the change-phone row is hidden and the switch-user-type row is shown; any
        // other role keeps the layout's default visibility.
        if (ScreenUtils.roleFlag == 2) {
            changePhoneButton.setVisibility(View.GONE);
            changePhoneLine.setVisibility(View.GONE);
            changePhoneArrow.setVisibility(View.GONE);

            changeUserTypeButton.setVisibility(View.VISIBLE);
            changeUserTypeArrow.setVisibility(View.VISIBLE);
            changeUserTypeLine.setVisibility(View.VISIBLE);
            changeUserTypeInfo.setVisibility(View.VISIBLE);
            // Shows the type the user would switch to. A personal user is offered company; any other
            // type is offered personal.
            changeUserTypeInfo.setText(ScreenUtils.currentUserType == ResourceUtils.USER_TYPE_PERSONAL ? "切换成企业用户" : "切换成个人用户");
        }

        // Only a flag of 0, which is also the default when the extra is missing, hides the company
        // row and its arrow and divider.
        if (companyNewFlag == 0) {
            //隐藏 我的企业
            myCompanyButton.setVisibility(View.GONE);
            myCompanyArrow.setVisibility(View.GONE);
            myCompanyLine.setVisibility(View.GONE);
        }


        // A missing extra gives null here.
        authenticationStatusText.setText(verifyStatusText);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first here, and the in-flight update check is disposed after it.
        if (checkUpdateDisposable != null && !checkUpdateDisposable.isDisposed()) {
            checkUpdateDisposable.dispose();
        }

        // If an update task exists with a running download, that download is cancelled so it does
        // not outlive the screen.
        if (updateTask != null) {
            TaskHandle downloadTask = updateTask.getDownloadTask();
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }
    }

    @Override
    public final void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.cancellationButton:
                //注销按钮

                startActivity(new Intent(this, AccountCancellationActivity.class));
                break;
            case R.id.tv_setting_clean:
                //清除缓存
                DoubleButtonDialogTwo cleanDialog = DoubleButtonDialogTwo.Companion.show(getSupportFragmentManager(),
                        getString(R.string.confirm_clear_cash), getString(R.string.button_confirm_text),
                        getString(R.string.button_think_again));
                // The cancel action is a SettingDialogAction with code 1, and the confirm action
                // is a CacheCleanListener that holds the dialog.
                cleanDialog.setCancelAction(new SettingDialogAction(1, cleanDialog));
                cleanDialog.setConfirmAction(new CacheCleanListener(1, this, cleanDialog));
                break;

            case R.id.tv_setting_clause:
                //查看条款

                ActivityNavigator.openWebPage(this, "法律条款及隐私政策", "https://static.app.example/h5/terms.html");
                break;
            case R.id.tv_setting_aboutus:
                //关于我们

                Intent aboutusIntent = new Intent();
                aboutusIntent.setClass(this, AboutUsActivity.class);
                // attachExtras adds extras to the Intent before it is started.
                ActivityNavigator.attachExtras(this, aboutusIntent);
                startActivity(aboutusIntent);
                break;

            case R.id.tv_setting_logout:
                //退出登录
                DoubleButtonDialogTwo logoutDialog = DoubleButtonDialogTwo.Companion.show(getSupportFragmentManager(),
                        getString(R.string.string_exitapp), getString(R.string.button_confirm_text),
                        getString(R.string.button_think_again));
                // Only a confirm action is set, so logout happens only through the confirm button.
                logoutDialog.setConfirmAction(new LogoutCallback(this, logoutDialog));
                break;

            case R.id.tv_setting_checkupdate:
                //检查更新
                checkUpdateDisposable = ApiRequest.postWithDialog(this, "/bike/check/version", null, true, new CheckUpdateCallback(this), AppUpdateResponse.class);
                break;
            case R.id.changePhoneButton:
                //更改手机号
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;

            case R.id.changeUserTypeButton:
                //切换用户
                DoubleButtonTipsDialog.TipsDialogBuilder builder = new DoubleButtonTipsDialog.TipsDialogBuilder(getSupportFragmentManager());
                // Read once to pick the dialog text and icon: personal users see the company
                // prompt and icon, and any other type sees the personal ones.
                int currentUserType = ScreenUtils.currentUserType;
                builder.content = currentUserType == ResourceUtils.USER_TYPE_PERSONAL ? "确认切换成企业用户吗？" : "确认切换成个人用户吗？";
                builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON;
                builder.iconRes = currentUserType == ResourceUtils.USER_TYPE_PERSONAL ? R.mipmap.change_user_type_company_icon : R.mipmap.change_user_type_personal_icon;
                builder.cancelText = "取消";
                builder.confirmText = "确认";
                DoubleButtonTipsDialog tipsDialog = builder.show();
                tipsDialog.setListener(new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        HashMap<String, Object> params = new HashMap<>();
                        // Read again at confirm time. A personal user asks for type 0; any other type
                        // asks for personal.
                        params.put("targetUserType", ScreenUtils.currentUserType == ResourceUtils.USER_TYPE_PERSONAL ? 0 : ResourceUtils.USER_TYPE_PERSONAL);

                        // ChangeUserTypeCallback gets the activity and handles the reply.
                        ApiRequest.postWithDialog(SettingActivity.this, "/bike/change/user/type", params, true, new ChangeUserTypeCallback(SettingActivity.this), BaseResponse.class);
                    }
                });
                break;
            case R.id.authentication:
                //实名认证
                CommonUtils.sdkVersion = 3;

                // Status 1 opens authentication, 2 starts face verification, and 5 shows the
                // failure-reason screen; any other status does nothing.
                if (verifyStatus == 1) {

                    //到认证页面
                    ActivityNavigator.openAuthentication(this);

                } else if (verifyStatus == 2) {
                    //人脸识别
                    new FaceVerifyController(this);

                } else if (verifyStatus == 5) {
                    //本地认证


                    String reason = verifyRemark;
                    //到本地认证原因页面
                    Intent intent = new Intent(this, OtherCertificateFinishActivity.class);
                    // status 1 and the remark from the launch Intent are passed on. The remark can
                    // be null if the extra was missing.
                    intent.putExtra("status", 1);
                    intent.putExtra("reason", reason);//未认证的原因
                    ActivityNavigator.attachExtras(this, intent);
                    startActivity(intent);

                }


                break;
            case R.id.myCompany:
                //打开我的企业
                ActivityNavigator.openWebPage(this,"我的企业",companyIntroduceUrl);
                break;

            case R.id.tv_shipping_address:
                //收货地址
                Intent shippingIntent = new Intent(this, ShippingAddressListActivity.class);
                // The address list is opened with SELECT_ADDRESS set to false.
                shippingIntent.putExtra("SELECT_ADDRESS", false);
                // ContextCompat.startActivity with null options behaves like a plain
                // startActivity.
                androidx.core.content.ContextCompat.startActivity(this, shippingIntent, null);

                break;

            case R.id.tv_renew_manager:
                //以换代修管理

                Intent renewIntent = new Intent(this, RenewManagerActivity.class);
                // Starts the renew-management screen with no extras.
                startActivity(renewIntent);

                break;
        }
    }
}
