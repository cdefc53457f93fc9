// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served.
// The real SDK asks the mobile operator for the phone number of the SIM card and a login token.
// Here there is no operator: one-key login is reported unavailable (code 1023) unless a test has
// called setPhone first. With a phone set, init and pre-login succeed (1022), openLoginAuth shows a
// plain authorization page, and its login button reports 1000 with a token.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private static final String UNAVAILABLE = "{\"innerCode\":1023,\"innerDesc\":\"one-key login unavailable\"}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    private String appId;

    private String phone;

    private boolean initialized;

    private boolean debug;

    private boolean loadingVisibility = true;

    private int preLoginTimeout = 4;

    private boolean finishOnLogin;

    private OneKeyLoginListener oneKeyLoginListener;

    private WeakReference<ShanYanOneKeyActivity> authActivity;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stand-in only: the phone number of the SIM card a test pretends to have. Null (the default)
     * makes one-key login unavailable.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        if (phone == null) {
            initialized = false;
        }
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        initialized = phone != null;
        final int code = initialized ? ResultCode.INIT_SUCCESS.getCode() : ResultCode.FAILED.getCode();
        final String result = initialized ? "{\"innerCode\":1022,\"innerDesc\":\"init success\"}" : UNAVAILABLE;
        if (listener != null) {
            mainHandler.post(() -> listener.getInitStatus(code, result));
        }
    }

    /**
     * This setter, setLoadingVisibility and setTimeOutForPreLogin only store values that nothing
     * here reads, so unlike the SDK they change no logging, no loading indicator and no pre-login
     * timeout.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLoadingVisibility(boolean visibility) {
        this.loadingVisibility = visibility;
    }

    public void setTimeOutForPreLogin(int seconds) {
        this.preLoginTimeout = seconds;
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final boolean available = initialized && phone != null;
        final int code = available ? ResultCode.INIT_SUCCESS.getCode() : ResultCode.FAILED.getCode();
        final String result = available ? "{\"innerCode\":1022,\"innerDesc\":\"pre-login success\",\"phone\":\"" + maskedPhone() + "\"}" : UNAVAILABLE;
        if (listener != null) {
            mainHandler.post(() -> listener.getPhoneInfoStatus(code, result));
        }
    }

    /**
     * Opens the authorization page. Its login button reports to oneKeyLoginListener; when
     * finishOnLogin is false the page stays open until finishAuthActivity.
     */
    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener, OneKeyLoginListener oneKeyLoginListener) {
        if (!initialized || phone == null || context == null) {
            if (openListener != null) {
                mainHandler.post(() -> openListener.getOpenLoginAuthStatus(ResultCode.FAILED.getCode(), UNAVAILABLE));
            }
            return;
        }
        this.finishOnLogin = finishOnLogin;
        this.oneKeyLoginListener = oneKeyLoginListener;
        Intent intent = new Intent(context, ShanYanOneKeyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (openListener != null) {
            mainHandler.post(() -> openListener.getOpenLoginAuthStatus(ResultCode.SUCCESS.getCode(), "{\"innerCode\":1000,\"innerDesc\":\"auth page opened\"}"));
        }
    }

    public void finishAuthActivity() {
        ShanYanOneKeyActivity activity = authActivity == null ? null : authActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        authActivity = null;
    }

    /** The masked number the authorization page shows, e.g. 138****5678. */
    public String maskedPhone() {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Called by the authorization page when it is shown. */
    public void onAuthActivityCreated(ShanYanOneKeyActivity activity) {
        authActivity = new WeakReference<>(activity);
    }

    /** Called by the authorization page's login button: reports a token for the phone. */
    public void onLoginClicked(ShanYanOneKeyActivity activity) {
        OneKeyLoginListener listener = oneKeyLoginListener;
        if (finishOnLogin) {
            activity.finish();
        }
        if (listener != null) {
            // The token is a name-based UUID of appId and phone, so the same pair always gets the
            // same token, unlike the SDK, which gets its token from the operator.
            String token = UUID.nameUUIDFromBytes((appId + ":" + phone).getBytes()).toString();
            listener.getOneKeyLoginStatus(ResultCode.SUCCESS.getCode(), "{\"token\":\"" + token + "\"}");
        }
    }

    /** Called by the authorization page when the user leaves it with back. */
    public void onLoginCancelled() {
        OneKeyLoginListener listener = oneKeyLoginListener;
        oneKeyLoginListener = null;
        if (listener != null) {
            listener.getOneKeyLoginStatus(ResultCode.USER_CANCEL_CODE.getCode(), "{\"innerCode\":1011,\"innerDesc\":\"user cancelled\"}");
        }
    }
}
