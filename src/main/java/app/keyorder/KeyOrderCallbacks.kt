/*
 * Aliases that give the pay package's callback classes the key-order screen's own names; each
 * alias is the same class, so the names can be used interchangeably.
 */
package app.keyorder

/**
 * The Bluetooth-key order screen's prepay callbacks are the pay package's: the accessory order
 * (state 10) stores the order number and opens Alipay/WeChat through PayChannelDispatcher behind
 * PayErrorForwarder; the Bluetooth-key order does the same through PayChannelRouter behind
 * PayFallbackCallback. Both take the screen's app.pay.PayContext and its purchase.ActivityHelper.
 */
typealias AccessoryOrderResult = app.pay.PayChannelDispatcher
typealias AccessoryPrePayCallback = app.pay.PayErrorForwarder
typealias BluetoothOrderResult = app.pay.PayChannelRouter
typealias BluetoothPrePayCallback = app.pay.PayFallbackCallback
