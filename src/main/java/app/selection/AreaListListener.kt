/*
 * A one-method callback that hands over a list of areas as untyped items.
 */
package app.selection

/**
 * Receives a list of areas.
 */
interface AreaListListener {
    fun onSelected(list: List<Any>)
}
