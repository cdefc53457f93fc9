/*
 * Subclasses the map view of com.dalribex.mebikeapp.map without adding or overriding anything.
 * Code here can therefore name and create the map under this package while every call lands on the
 * parent class.
 */
package com.velnono.common.map

import android.content.Context
import android.util.AttributeSet

/** The library modules' name for the app's map view; all behaviour is the app's GDMapView. */
open class GDMapView : com.dalribex.mebikeapp.map.GDMapView {
    // Each form reaches the map view's own constructor of that form: the map reads no attributes
    // when it is built in code.
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
