package recharge;

/**
 * Screen of the card recharge: told when the recharge request has finished.
 */
public interface RechargeView {

    void onRechargeFinished(String message, boolean rechargeSuccessful);
}
