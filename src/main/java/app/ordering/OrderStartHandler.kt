package app.ordering

import app.selection.OrderCallback

/**
 * Handles the start of an order submitted through SubmitOrderCallback.
 */
interface OrderStartHandler : OrderCallback
