/*
 * Implementers receive each LocationResponse from the location helper through this one callback.
 */
package location

import com.velnono.common.beans.LocationResponse

/** Receives each new position that the location helper reports. */
interface LocationListener {
    fun onLocationChanged(locationResponse: LocationResponse)
}
