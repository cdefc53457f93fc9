/*
 * Unwraps a card-mall coupon entity and passes its Wechat coupon on to the callback. A missing
 * entity, missing data or a null callback ends the call with nothing passed on.
 */
package app.mirebex;

import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity;

import app.util.CommonUtils;

public final class WechatCouponCallback extends app.util.CommonUtils {

    public final CommonUtils callback;

    public WechatCouponCallback(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        CardMallCouponEntity entity = (CardMallCouponEntity) result;
        if (entity == null || entity.getData() == null) {
            return;
        }
        if (callback != null) {
            callback.onResult(entity.getData().getWechatCoupon());
        }
    }
}
