/*
 * One no-argument callback through which the arrival of a payment result makes the screen reload.
 */
package pay;

/**
 * A pay screen that reloads its state when a payment result arrives (WeChat / Alipay return).
 */
public interface PayResultListener {

    void onRefresh();
}
