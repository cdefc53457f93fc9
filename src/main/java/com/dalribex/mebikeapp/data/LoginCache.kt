/*
 * Reads the stored advert JSON, and reads or writes the last-shown time, through SpUtils under
 * fixed keys.
 */
package com.dalribex.mebikeapp.data

import prefs.SpUtils

/**
 * Cached account-side data kept between launches.
 */
class LoginCache {

    /**
     * The start-up advertisement as the splash screen stored it, and when it was last shown.
     */
    object AccountApi {

        @JvmStatic
        fun getAdvertisementJson(): String? = SpUtils.getStringValue("SPLASH_ADVERT_DATA_CASH")

        @JvmStatic
        fun getLastAdShownTime(): Long = SpUtils.getLong("SPLASH_ADVERT_OPEN_TIMER")

        @JvmStatic
        fun saveLastAdShownTime(time: Long) {
            // SpUtils.putLong takes the value first and the key second.
            SpUtils.putLong(time, "SPLASH_ADVERT_OPEN_TIMER")
        }
    }
}
