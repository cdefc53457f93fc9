/*
 * Handles the result of the one-key login SDK's initialization: it first dismisses and clears the
 * dialog held in IntentNavigator, records success in LoginState only for code 1022, and closes the
 * SDK's auth activity in every case.
 */
package app.navigation;

import android.app.Dialog;

import state.LoginState;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;

public final class OneKeyInitListener implements InitListener {
    @Override // com.chuanglan.shanyan_sdk.listener.InitListener
    public final void getInitStatus(int code, String result) {
        Dialog dialog = IntentNavigator.dialog;
        if (dialog != null) {
            dialog.dismiss();
            IntentNavigator.dialog = null;
        }
        if (code == 1022) {
            LoginState.oneKeyInitSuccess = true;
            OneKeyLoginManager.getInstance().finishAuthActivity();
            return;
        }
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
