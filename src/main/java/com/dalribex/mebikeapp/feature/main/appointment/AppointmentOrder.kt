package com.dalribex.mebikeapp.feature.main.appointment

/**
 * The current order as the appointment panel shows it. For an unpaid order creaTime, orderId,
 * bikePlate and shouldPayAmount fill the unpaid page.
 */
data class AppointmentOrder(
    val orderStatus: OrderStatus,
    val creaTime: String?,
    val orderId: String?,
    val bikePlate: String?,
    val shouldPayAmount: String?
)
