/*
 * Builds and posts payment requests. requestPay puts only the given fields into a parameter map,
 * picks its endpoint by type and posts with a dialog; its handler toasts each failure and passes
 * on only code 121 and non-null data. checkOrderStatus posts an order number, plus any
 * non-negative order type, to the status endpoint and leaves the reply to PayStatusCallback, which
 * splits it between two callbacks.
 */
package app.payorder;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BaseModel;
import com.dalribex.mebikeapp.data.response.CheckOrderPayStatusResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

import java.util.HashMap;

import http.HttpCall;
import app.camera.capture.CaptureFileHelper;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;

public class PayRequestModel extends BaseModel {

    public PayRequestModel(Activity context) {
        super(context);
    }


    /**
     * type 0 posts to /bike/pre/pay, any other value to /pmall/order/pay/v3. Ids of zero or less
     * and null or empty strings are left out, so they mean "not given". callback must be non-null
     * whenever code 121 or data arrive.
     */
    public final HttpCall requestPay(int type, int payMethod, int paymentType, int cardId,
                                     String invitedUserId,
                                     int bikeId,
                                     long batteryTryId,
                                     String pmallOrderNo,
                                     String orderNo,
                                     String amount,
                                     String cardType,
                                     int couponId, final CommonUtils callback) {

        // Example: with every id except couponId 5 at zero and every string empty, userCouponId is
        // the only optional key sent.
        HashMap<String, Object> params = new HashMap<>();

        // puts "payMethod" and "paymentType"
        CaptureFileHelper.putTwoEntries(payMethod, params, "payMethod", paymentType, "paymentType");

        if (cardId > 0) {
            params.put("unlimitedCardId", cardId);
        }

        if (couponId > 0) {
            params.put("userCouponId", couponId);
        }

        if (!TextUtils.isEmpty(invitedUserId))
            params.put("invatedUserId", invitedUserId);


        if (!TextUtils.isEmpty(orderNo))
            params.put("orderNo", orderNo);

        // batteryTryId is a long, so the check and the stored value keep its full range; both -1
        // and 0 are left out.
        if (batteryTryId > 0)
            params.put("changeBatteryId", batteryTryId);

        if (!TextUtils.isEmpty(pmallOrderNo))
            params.put("pmallOrderNo", pmallOrderNo);

        if (bikeId > 0)
            params.put("bikeId", bikeId);

        if (!TextUtils.isEmpty(amount))
            params.put("payAmount", amount);

        if (!TextUtils.isEmpty(cardType))
            params.put("depositCardType", cardType);


        //请求订单支付
        String url = type == 0 ? "/bike/pre/pay" : "/pmall/order/pay/v3";

        // The returned HttpCall lets the caller hold the pending request, as BelleTorPage's
        // pendingRequest field can.
        return ApiRequest.postWithDialog(activity,
                url,
                params,
                true,
                new CommonUtils() {
                    @Override
                    public void onVerbose(int code, String message) {
                        onEvent(code, message);
                    }

                    @Override
                    public void onEvent(int code, String message) {
                        Activity context = PayRequestModel.this.activity;

                        // Every failure is toasted here, but only code 121 is passed on, so callers
                        // never hear of other keys.
                        AppUtils.toast(message);

                        if (code == 121) {
                            callback.onEvent(code, message);
                        }
                    }

                    @Override
                    public void onResult(Object message) {
                        PayByOtherResponse model = (PayByOtherResponse) message;

                        // A null body or null data ends here silently, with no toast and no
                        // callback, so the caller gets no signal.
                        if (model != null) {
                            if (model.getData() != null) {
                                callback.onResult(model.getData());
                            }
                        }
                    }
                },
                PayByOtherResponse.class);
    }


    /**
     * Returns null without any request when orderNo is null or empty, so callers must check the
     * result before using it.
     */
    public final HttpCall checkOrderStatus(String orderNo, int orderType, app.webpay.PayStatusCallback dataCallback, CommonUtils baseCallback) {
        if (TextUtils.isEmpty(orderNo)) {
            return null;
        }

        Activity context = this.activity;

        // The put below needs this map to accept new entries; with orderType -1 only orderNo is
        // sent, with 0 both keys are.
        HashMap params = CaptureFileHelper.singletonMap("orderNo", orderNo);
        if (orderType >= 0)
            params.put("orderType", orderType);

        // The handler gets this model for its activity, baseCallback for the code and message, and
        // dataCallback for the response data.
        return ApiRequest.postWithDialog(context,
                "/bike/check/order/status/base", params, true, new PayStatusCallback(this, baseCallback, dataCallback),
                CheckOrderPayStatusResponse.class);
    }

}
