/*
 * Forwards each read to AppSession.bikeDetails and holds no copy, so it is null whenever that is.
 */
package session

import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse

/** The scanned bike as the web page reads it (see [AppSession]). */
object BikeSession {
    val bikeDetails: BikeDetailsResponse.DataBean?
        get() = AppSession.bikeDetails
}
