package com.dalribex.mebikeapp.callback

/**
 * A screen that starts a WeChat or Alipay payment and checks the order again when it comes back
 * to the front.
 */
interface PayView
