// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served:
// the result callback of OneKeyLoginManager.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
