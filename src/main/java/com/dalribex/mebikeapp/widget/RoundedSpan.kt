/*
 * Replaces the span's characters with its own drawing. getSize reserves the text width plus
 * cornerRadius of padding and strokeWidth on each side; draw fills that box, outlines it and draws
 * the text inset by the same amount. The paint is shared with the rest of the line, so draw puts
 * back its colour, style and stroke width.
 */
package com.dalribex.mebikeapp.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text on a rounded background with an outline of the text colour.
 */
class RoundedSpan(
    private val cornerRadius: Float,
    private val backgroundColor: Int,
    private val textColor: Int,
    private val strokeWidth: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Example: text 40 px wide, radius 8, stroke 2 gives 40 + 16 + 4 = 60 px.
        return (paint.measureText(text, start, end) + cornerRadius * 2 + strokeWidth * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + cornerRadius * 2
        val half = strokeWidth / 2
        // Insetting by half the stroke on every side keeps the outline, which is centred on the
        // rect's edge, inside the reserved box.
        val rect = RectF(x + half, top + half, x + width + strokeWidth - half, bottom - half)
        val originalColor = paint.color
        val originalStyle = paint.style
        val originalStroke = paint.strokeWidth

        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = textColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = originalStroke
        // The text is drawn in textColor, which is still set from the outline pass.
        canvas.drawText(text ?: "", start, end, x + cornerRadius + strokeWidth, y.toFloat(), paint)

        paint.color = originalColor
        paint.style = originalStyle
    }
}
