/*
 * Accepts a result by casting it to BaseResponse; the null that AdoptPayWalletCallback sends
 * passes the cast.
 */
package app.cyvitro.pay;

import com.velnono.network.data.BaseResponse;

import app.util.CommonUtils;

public final class AdoptPayNoopCallback extends CommonUtils {
    @Override
    public void onResult(Object message) {
        BaseResponse response = (BaseResponse) message;
    }
}
