/*
 * Mutable holder of the appointment panel settings; every state starts at 0 and the cancel message
 * at null until something sets them.
 */
package com.dalribex.mebikeapp.feature.main.appointment

/**
 * Appointment panel settings from /bike/reservation/home/info. availableBikeState 1 shows the
 * available-bike counts, closeBikeLivingState 1 shows that the closest bike is on its way, and
 * areaPrivilegeState counts the areas the user may book in (0, 1, or 2 for several).
 */
class AppointmentInfoEntity {
    var availableBikeState: Int = 0
    var closeBikeLivingState: Int = 0
    var areaPrivilegeState: Int = 0
    var cancelAppointmentMessage: String? = null
}
