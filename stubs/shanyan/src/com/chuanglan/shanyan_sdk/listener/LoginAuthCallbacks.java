// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served:
// the token callbacks of a login request.
package com.chuanglan.shanyan_sdk.listener;

public interface LoginAuthCallbacks {
    void getTokenFailed(int code, int innerCode, String msg, String token, String operator, long startId, long startTimestamp, long requestTimestamp);

    void getTokenSuccessed(int code, int innerCode, String msg, String token, long startId, long startTimestamp, long requestTimestamp);
}
