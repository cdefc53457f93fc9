package imageext

import android.widget.ImageView
import app.util2.AppUtils

/** Loads the picture at [url] into this view (see AppUtils.loadImage). */
fun ImageView.loadImage(url: String?) = AppUtils.loadImage(this, url)
