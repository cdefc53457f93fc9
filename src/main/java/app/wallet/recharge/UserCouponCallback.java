/*
 * Unwraps a coupon list reply and hands its data to the coupon-selection callback; a null reply or
 * null data is dropped without a message.
 */
package app.wallet.recharge;

import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;

import app.util.CommonUtils;

/**
* 请求优惠券
*/
public final class UserCouponCallback extends CommonUtils {

    public final CommonUtils delegate;

    public UserCouponCallback(CouponSelectCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onResult(Object result) {
        UserCouponListBean bean = (UserCouponListBean) result;
        if (bean != null && bean.getData() != null) {
            delegate.onResult(bean.getData());
        }
    }
}
