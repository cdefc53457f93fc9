/*
 * A screen contract: it supplies the bike id and receives the bike's position, update time and
 * address.
 */
package bikelocation

/**
 * View side of the bike location screen.
 */
interface BikeLocationView {
    /** The bike whose position is shown. */
    var bikeId: Int

    fun showAddress(address: String?)

    fun showLocation(latitude: Double, longitude: Double, updateTime: String?)
}
