/*
 * Single-method listener; implementers reset their own selection in onClearArea.
 */
package app.map

/**
 * Told when a tap on the map clears the selected area, marker or detail card.
 */
interface AreaListener {
    fun onClearArea()
}
