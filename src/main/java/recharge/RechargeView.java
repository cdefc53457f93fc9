/*
 * Implemented by the screen; RechargeCallback calls it on the main thread, with a null result on
 * failure and a message that may be null.
 */
package recharge;

import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinCardResponse;

/**
 * Screen of the card recharge: told when the recharge request has finished, with the recharged
 * money and time on success.
 */
public interface RechargeView {

    void onRechargeFinished(String message, boolean rechargeSuccessful, RechargeCobinCardResponse.DataBean result);
}
