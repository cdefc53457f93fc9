/*
 * Drives the account settings screen. onInitView reads four intent extras (the company-entry flag
 * and url, the verification status and its label), shows the version and current cache size, and
 * shows or hides rows by UserSession.userType and the company flag. Clicks arrive in setViewClick
 * and lead to confirm dialogs or requests: clearing the cache, checking for updates, logging out,
 * switching between personal and company identity, and opening verification or web pages. Logout
 * and an identity switch both end by restarting the app. onDestroy disposes the update request and
 * releases the update dialog.
 */
package com.dalribex.mebike.feature.usercenter.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.HttpCallback;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseApplication;
import com.dalribex.mebike.common.LoginSource;
import com.dalribex.mebike.http.HttpClient;
import com.dalribex.mebike.data.AppConfig;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.account.AccountApi;
import com.dalribex.mebike.data.database.DatabaseManager;
import com.dalribex.mebike.data.store.UserDataStore;
import com.dalribex.mebike.data.response.AppUpdateResponse;
import com.dalribex.mebike.data.response.BaseResponse;
import com.dalribex.mebike.dialog.ConfirmDialog;
import com.dalribex.mebike.dialog.TipsDialog;
import com.dalribex.mebike.feature.usercenter.changephone.ChangePhoneActivity;
import com.dalribex.mebike.util.AppUtils;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.cache.CacheUtil;
import com.dalribex.mebike.util.update.UpdateDialog;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public class SettingActivity extends BaseActivity {

    private TextView cleanButton, clauseButton, aboutUsButton, logoutButton, checkUpdateButton, versionText;
    private TextView cacheText, changePhoneButton, changeUserTypeButton, changeUserTypeInfo;
    private ImageView changePhoneLine, changePhoneArrow, changeUserTypeArrow, changeUserTypeLine;
    private Disposable requestDisposable;
    private UpdateDialog updater;
    private int companyNew;// 为 0 时隐藏我的企业入口
    private String companyIntroduceUrl;// 我的企业入口url
    private int verifyStatus;// 认证状态，决定点击认证后的跳转
    /**
     * Label for the verification row, taken as-is from the intent. It is null when the caller did
     * not pass it.
     */
    private String verifyStatusText;
    private TextView authenticationButton, authenticationStatusText;
    private TextView myCompanyButton;
    private ImageView myCompanyArrow, myCompanyLine;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Missing int extras default to 0, which hides the company entry and makes a tap on the
        // verification row do nothing.
        companyNew = getIntent().getIntExtra("isCompanyNew", 0);
        verifyStatus = getIntent().getIntExtra("veriftyStatus", 0);
        companyIntroduceUrl = getIntent().getStringExtra("companyIntroduceUrl");
        verifyStatusText = getIntent().getStringExtra("veriftyStatusText");

        cleanButton = (TextView) findViewById(R.id.tv_setting_clean);
        clauseButton = (TextView) findViewById(R.id.tv_setting_clause);
        aboutUsButton = (TextView) findViewById(R.id.tv_setting_aboutus);
        logoutButton = (TextView) findViewById(R.id.tv_setting_logout);
        checkUpdateButton = (TextView) findViewById(R.id.tv_setting_checkupdate);
        versionText = (TextView) findViewById(R.id.tv_setting_version);
        cacheText = (TextView) findViewById(R.id.tv_setting_cache);

        changePhoneButton = (TextView) findViewById(R.id.changePhoneButton);
        changePhoneLine = (ImageView) findViewById(R.id.changePhoneLine);
        changePhoneArrow = (ImageView) findViewById(R.id.changePhoneArrow);

        authenticationButton = (TextView) findViewById(R.id.authentication);
        authenticationStatusText = (TextView) findViewById(R.id.authenticationStatus);

        myCompanyButton = (TextView) findViewById(R.id.myCompany);
        myCompanyArrow = (ImageView) findViewById(R.id.myCompanyArrow);
        myCompanyLine = (ImageView) findViewById(R.id.myCompanyLine);

        changeUserTypeButton = (TextView) findViewById(R.id.changeUserTypeButton);
        changeUserTypeInfo = (TextView) findViewById(R.id.changeUserTypeInfo);
        changeUserTypeArrow = (ImageView) findViewById(R.id.changeUserTypeArrow);
        changeUserTypeLine = (ImageView) findViewById(R.id.changeUserTypeline);

        versionText.setText("v" + AppUtils.getVersionName(this));
        // Reading the cache size may throw. The exception is only printed, and the text from the
        // layout stays.
        try {
            cacheText.setText(CacheUtil.getCacheSize(BaseApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        clickWithDelay(cleanButton, 1);
        clickWithDelay(clauseButton, 1);
        clickWithDelay(aboutUsButton, 1);
        clickWithDelay(logoutButton, 1);
        clickWithDelay(checkUpdateButton, 1);
        clickWithDelay(changePhoneButton, 1);
        clickWithDelay(changeUserTypeButton, 1);
        clickWithDelay(authenticationButton, 1);
        clickWithDelay(myCompanyButton, 1);

        // User type 2 swaps the change-phone row for the identity-switch row. For other types, the
        // visibility set in the layout applies.
        if (UserSession.userType == 2) {
            changePhoneButton.setVisibility(View.GONE);
            changePhoneLine.setVisibility(View.GONE);
            changePhoneArrow.setVisibility(View.GONE);

            changeUserTypeButton.setVisibility(View.VISIBLE);
            changeUserTypeArrow.setVisibility(View.VISIBLE);
            changeUserTypeLine.setVisibility(View.VISIBLE);
            changeUserTypeInfo.setVisibility(View.VISIBLE);
            // Identity 1 offers a switch to company user and any other identity a switch to
            // personal user, the same rule requestChangeUserType uses for its target.
            changeUserTypeInfo.setText(UserSession.userIdentity == 1 ? "切换成企业用户" : "切换成个人用户");
        }
        if (companyNew == 0) {
            myCompanyButton.setVisibility(View.GONE);
            myCompanyArrow.setVisibility(View.GONE);
            myCompanyLine.setVisibility(View.GONE);
        }
        authenticationStatusText.setText(verifyStatusText);
    }

    @Override
    protected void setViewClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.tv_setting_clean:
                // Despite the name, this shows the clear-cache confirmation, and only confirming
                // clears anything.
                showGpsSettingsDialog();
                break;
            case R.id.tv_setting_clause:
                IntentUtil.openWebPage(this, "法律条款及隐私政策", "http://static.bikeshare.example/h5/privacyList.html");
                break;
            case R.id.tv_setting_aboutus:
                IntentUtil.openAboutUs(this);
                break;
            case R.id.tv_setting_logout:
                // Shows the logout confirmation; nothing is cleared until the user confirms.
                initToolbar();
                break;
            case R.id.tv_setting_checkupdate:
                // Runs the version-check request, not a permission dialog.
                showPermissionSettingsDialog();
                break;
            case R.id.changePhoneButton:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.changeUserTypeButton:
                // Message and icon follow the current identity; for example, identity 1 gets the
                // company prompt and the company icon. Only confirm sends the request, and cancel
                // has no callback.
                String message = UserSession.userIdentity == 1 ? "确认切换成企业用户吗？" : "确认切换成个人用户吗？";
                int icon = UserSession.userIdentity == 1 ? R.mipmap.change_user_type_company_icon : R.mipmap.change_user_type_personal_icon;
                TipsDialog.show(getActivityContext(), "", message,
                        2, icon,
                        "取消", "确认").setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        requestChangeUserType();
                    }
                });
                break;
            case R.id.authentication:
                // Set before the status is checked, so it changes even when the status is neither
                // 1 nor 2 and nothing opens.
                LoginSource.source = 3;
                switch (verifyStatus) {
                    case 1:
                        IntentUtil.openAuthStepOne(this);
                        break;
                    case 2:
                        IntentUtil.openAuthStepTwo(this);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.myCompany:
                // The entry is hidden when companyNew is 0, so this runs only when the caller
                // flagged the company entry.
                IntentUtil.openWebPage(this, "我的企业", companyIntroduceUrl);
                break;
        }
    }

    private void showPermissionSettingsDialog() {
        requestDisposable = HttpClient.request(this, "/bike/check/version", null, true, new HttpCallback<AppUpdateResponse>() {
            @Override
            public void onSuccess(AppUpdateResponse response) {
                super.onSuccess(response);
                // No data means nothing to report, so the check ends silently.
                if (response.getData() == null) {
                    return;
                }
                // forceType is compared as text, so a numeric 0 matches "0". For example,
                // forceType 0 toasts that the app is current, while 1 or 2 opens the update dialog
                // with that type.
                if (TextUtils.equals(response.getData().getForceType() + "", "0")) {
                    ToastUtil.show(SettingActivity.this, "已经是最新版本");
                    return;
                }
                // The dialog is created on first need and reused by later checks; onDestroy
                // releases it.
                if (updater == null) {
                    updater = new UpdateDialog();
                }
                // The title joins the app name and the server's version string with no separator.
                updater.show(SettingActivity.this, response.getData().getForceType(),
                        ResourceUtil.getString(R.string.app_name) + response.getData().getVersion(),
                        response.getData().getVersionTitle(),
                        response.getData().getVersionInfo(),
                        response.getData().getDownloadUrl());
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Code 209 is treated as already up to date and gets its own message; other codes
                // show the server message.
                if (code == 209) {
                    ToastUtil.show(SettingActivity.this, "app已是最新版本");
                } else {
                    ToastUtil.show(SettingActivity.this, message);
                }
            }
        }, AppUpdateResponse.class);
    }

    @Override
    public String getTitleString() {
        return "我的账户";
    }

    /**
     * Despite its name, this builds the logout confirmation, and the dialog's confirm runs logout.
     */
    public void initToolbar() {
        ConfirmDialog dialog = ConfirmDialog.factory.create(getActivityContext(),
                getString(R.string.string_exitapp),
                getString(R.string.button_think_again), getString(R.string.button_confirm_text));
        dialog.setOnConfirmListener(() -> logout(dialog));
    }

    /**
     * Returns null to satisfy the Unit-returning listener the dialog expects.
     */
    private Unit logout(ConfirmDialog dialog) {
        dialog.dismiss();
        // The push alias is unbound first, with UserSession.userId read from the current session.
        // Then the login, database and user store are cleared, and the app restarts.
        PushManager.getInstance().unBindAlias(this, UserSession.userId + "", false);
        AccountApi.clearLogin();
        DatabaseManager.getInstance(this).clear();
        UserDataStore.getInstance(this).clear();
        IntentUtil.restartApp(SettingActivity.this);
        return null;
    }

    public void showGpsSettingsDialog() {
        ConfirmDialog dialog = ConfirmDialog.factory.create(getActivityContext(),
                getString(R.string.confirm_clear_cash),
                getString(R.string.button_think_again), getString(R.string.button_confirm_text));
        // Cancel and confirm both dismiss the dialog; only confirm clears the cache.
        dialog.setOnCancelListener(() -> dismissDialog(dialog));
        dialog.setOnConfirmListener(() -> clearCache(dialog));
    }

    /**
     * Static because it touches only the dialog it is given.
     */
    private static Unit dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
        return null;
    }

    private Unit clearCache(ConfirmDialog dialog) {
        dialog.dismiss();
        CacheUtil.clear();
        ToastUtil.show(this, "清除成功");
        try {
            // The size is recomputed after clearing so the row shows the new value; a failure
            // leaves the old text.
            cacheText.setText(CacheUtil.getCacheSize(BaseApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (updater != null) {
            updater.release();
        }
    }


    /**
     * Runs only after the server accepts the change. It flips the identity so that 1 becomes 0 and
     * any other value becomes 1 (0 becomes 1). The new value is saved, typeChanged is set and
     * needReload is cleared before the app restarts.
     */
    private void switchUserType() {
        UserSession.typeChanged = true;
        UserSession.userIdentity = UserSession.userIdentity == 1 ? 0 : 1;
        AccountApi.saveUserType(UserSession.userIdentity);
        AppConfig.needReload = false;
        IntentUtil.restartApp(this);
    }

    private Disposable requestChangeUserType() {
        Map<String, Object> map = new HashMap<>();
        // The target uses the same flip as switchUserType, so the type sent to the server matches
        // the new local one; for example, identity 1 sends 0.
        map.put("targetUserType", UserSession.userIdentity == 1 ? 0 : 1);
        return HttpClient.request(this, "/bike/change/user/type", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                switchUserType();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtil.show(SettingActivity.this, msg);
            }

            @Override
            public void onError(int code, String e) {
                super.onError(code, e);
                // Errors go through onFailure with their own code, so the user sees a toast and
                // the identity stays unchanged.
                onFailure(code, e);
            }
        }, BaseResponse.class);
    }

    /**
     * 返回是否启用 Toolbar
     */
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

}
