package com.velnono.common.map

import android.content.Context
import android.util.AttributeSet

/** The library modules' name for the app's map view; all behaviour is the app's GDMapView. */
open class GDMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.dalribex.mebikeapp.map.GDMapView(context, attrs, defStyleAttr)
