/*
 * Renders a string as a square black-and-white QR code into an ImageView. The view's post callback
 * reads the laid-out size on the main thread. ZXing encoding and pixel filling then run on the IO
 * dispatcher in the view tree's lifecycle scope, and the finished bitmap is set back on Main.
 */
package com.velnono.common.project.extend

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ImageView.loadQRCode(content: String?) {
    // Null or empty content leaves the current image untouched.
    if (content.isNullOrEmpty())
        return
    // Without a view-tree lifecycle owner there is no scope to run in, so nothing is drawn.
    val lifecycle = findViewTreeLifecycleOwner()?.lifecycle ?: return
    val lifecycleScope = lifecycle.coroutineScope
    // Posted so that the view has been measured
    post {
        val w = this.width
        val h = this.height
        // A view that is still unmeasured has no size, and the callback returns without retrying.
        if (w <= 0 || h <= 0) return@post
        // The code is square and sized by the shorter side, e.g. a 300x200 view gives a 200x200
        // bitmap.
        val size = w.coerceAtMost(h)
        lifecycleScope.launch(Dispatchers.IO) {
            val bmp: Bitmap? = if (content.isNotEmpty()) {
                try {
                    // 设置二维码参数
                    val qrCodeHintsMap = Hashtable<EncodeHintType, Any>().apply {
                        put(EncodeHintType.CHARACTER_SET, "UTF-8")
                        // Level H lets the code survive the most damage, and margin 1 keeps a
                        // one-module quiet zone.
                        put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
                        put(EncodeHintType.MARGIN, 1)
                    }
                    val w = size
                    val h = size
                    val writer = QRCodeWriter()
                    val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, w, h, qrCodeHintsMap)
                    val pixels = IntArray(w * h)
                    for (y in 0 until h) {
                        for (x in 0 until w) {
                            // Pixels are stored row by row, so (x, y) goes to index y*w+x, which
                            // matches the stride w passed to setPixels.
                            if (bitMatrix.get(x, y)) {
                                pixels[y * w + x] = Color.BLACK
                            } else {
                                pixels[y * w + x] = Color.WHITE
                            }
                        }
                    }
                    // RGB_565 has no alpha channel, which is enough for pure black and white and
                    // uses half the memory of ARGB_8888.
                    Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565).apply {
                        setPixels(pixels, 0, w, 0, 0, w, h)
                    }
                } catch (e: Exception) {
                    // Any encoding failure yields null, and the view keeps its previous image.
                    e.printStackTrace()
                    null
                }
            } else null
            // The view is only touched on the main thread, and if the lifecycle scope has been
            // cancelled the update is dropped.
            withContext(Dispatchers.Main) {
                if (bmp != null)
                    setImageBitmap(bmp)
            }
        }
    }
}
