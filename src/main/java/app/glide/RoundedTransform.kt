/*
 * Glide transformation that draws the source bitmap through a shader into a rounded rectangle of
 * the same size. It then paints plain squares over the corners not set in the mask, which makes
 * those corners sharp again. Equality, hash and the disk cache key all depend on both radius and
 * corners, so transforms with the same pair share cached results.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.content.res.Resources
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the picked corners of a picture by [radius] dp. [corners] is a mask: 1 top left,
 * 2 top right, 4 bottom left, 8 bottom right (15 rounds all four).
 */
class RoundedTransform(private val radius: Int, private val corners: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source's size; outWidth and outHeight are not used.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The radius is in dp and is scaled by the system display density; for example, radius 4
        // at density 2.75 gives 11 pixels.
        val r = radius * Resources.getSystem().displayMetrics.density
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        // Square off the corners that are not picked.
        if (corners and 1 == 0) canvas.drawRect(0f, 0f, r, r, paint)
        // With corners 5 (1 plus 4), this top-right square and the bottom-right one are drawn, so
        // only the left corners stay round.
        if (corners and 2 == 0) canvas.drawRect(width - r, 0f, width.toFloat(), r, paint)
        if (corners and 4 == 0) canvas.drawRect(0f, height - r, r, height.toFloat(), paint)
        if (corners and 8 == 0) canvas.drawRect(width - r, height - r, width.toFloat(), height.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.glide.RoundedTransform.$radius.$corners".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedTransform && other.radius == radius && other.corners == corners

    override fun hashCode(): Int = 31 * radius + corners
}
