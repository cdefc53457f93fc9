package image

import android.widget.ImageView
import app.util2.AppUtils

/** Loads [url] with [radius] dp on the corners in the mask [corners] (0 loads it as it is). */
fun ImageView.load(radius: Int, url: String?, corners: Int) = AppUtils.loadImage(this, radius, url, corners)
