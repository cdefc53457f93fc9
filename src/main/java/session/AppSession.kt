/*
 * Stores everything as @JvmField vars of one object, so Java screens read and write the same
 * fields directly and every screen sees each change at once. Nothing here resets a field, so a new
 * scan must overwrite whatever it uses. isAppointing keeps no value of its own: it reads and
 * writes RidingState.isRiding through a property reference, and Java reaches it as isAppointing()
 * and setAppointing().
 */
package session

import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse

/**
 * The bike the user scanned or picked, and the state of the current appointment/ride, shared by the
 * scan, confirm, appointment and riding screens.
 */
object AppSession {

    // ---- The scanned bike ----

    /** The scanned bike's details, as the server sent them. */
    @JvmField
    var bikeDetails: BikeDetailsResponse.DataBean? = null

    /** The scanned bike's details (read where they must be present). */
    val user: BikeDetailsResponse.DataBean
        get() = bikeDetails!!

    /**
     * user, current and userInfo all return the same object. Each throws NullPointerException
     * through !! while bikeDetails is null, so read them only after details are stored.
     */
    val current: BikeDetailsResponse.DataBean
        get() = bikeDetails!!

    val userInfo: BikeDetailsResponse.DataBean
        get() = bikeDetails!!

    @JvmField
    var bikeId = 0

    @JvmField
    var bikeNumber: String? = null

    @JvmField
    var carType = 0

    @JvmField
    var bikeType = 0

    @JvmField
    var bikeStatus = 0

    /**
     * Separate storage from bikeStatus, and nothing keeps the two equal; battery and batteryLevel
     * are independent in the same way.
     */
    @JvmField
    var BIKE_STATUS = 0

    /**
     * latitude and longitude stay 0.0 until a scan writes them.
     */
    @JvmField
    var latitude = 0.0

    @JvmField
    var longitude = 0.0

    @JvmField
    var batteryLevel = 0

    @JvmField
    var battery = 0

    @JvmField
    var extensionMileage = 0

    @JvmField
    var distance = 0

    @JvmField
    var driveDistance = 0

    @JvmField
    var imageUrl: String? = null

    @JvmField
    var bikeImageUrl: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var operateAreaId = 0

    @JvmField
    var alertType = 0

    @JvmField
    var hzFlag = 0

    @JvmField
    var priceRuleUrl: String? = null

    @JvmField
    var valuationRuleUrl: String? = null

    @JvmField
    var showDiscounts = 0

    @JvmField
    var preferentialFlag = 0

    @JvmField
    var dispatchFlag = 0

    // ---- WeChat pay score ----

    @JvmField
    var wxPayScoreUserOpenFlag = 0

    @JvmField
    var wxPayScoreWithOutPasswordShowFlag = 0

    @JvmField
    var wxPayScoreWithOutPasswordShowText: String? = null

    @JvmField
    var wechatPayEnabled = 0

    @JvmField
    var wechatPayState = 0

    @JvmField
    var wechatPayPaid = 0

    @JvmField
    var wechatPayImageUrl: String? = null

    // ---- Area of the bike ----

    @JvmField
    var areaId = 0

    @JvmField
    var areaCode: String? = null

    @JvmField
    var areaTitle: String? = null

    @JvmField
    var areaRadius = 0

    @JvmField
    var cityId = 0

    @JvmField
    var cityCode: String? = null

    @JvmField
    var cityName: String? = null

    @JvmField
    var defaultLatitude = 0.0

    @JvmField
    var defaultLongitude = 0.0

    @JvmField
    var businessType = 0

    @JvmField
    var mode = 0

    @JvmField
    var couponScene = 0

    // ---- Appointment and ride ----

    /** A bike is booked: the same flag as RidingState.isRiding, which the people-go view model sets. */
    var isAppointing by RidingState::isRiding

    @JvmField
    var isCountingDown = false

    @JvmField
    var routeActive = false

    @JvmField
    var hasOrder = false

    @JvmField
    var hasActiveOrder = false

    @JvmField
    var sessionActive = false

    @JvmField
    var locked = false

    @JvmField
    var stopped = false

    @JvmField
    var isBlocked = false

    /**
     * The only flag in this object that starts true.
     */
    @JvmField
    var isFirstEnter = true
}
