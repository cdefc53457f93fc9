package com.dalribex.mebikeapp.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dalribex.mebike.R
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BikeRepairViewTest {
    @Test
    fun leaderLinesAreDrawnWithoutABackground() {
        val context = RuntimeEnvironment.getApplication()
        val view = BikeRepairView(context)
        // As inflated from a layout: a 400 px bike in the middle, the view itself without a background.
        view.addView(FrameLayout(context).apply { id = R.id.center }, FrameLayout.LayoutParams(400, 400, Gravity.CENTER))
        BikeRepairView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        val screen = FrameLayout(context).apply { addView(view, 1000, 800) }
        screen.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1000, 800)
        val bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The handlebar's line runs level with its label's middle, from the label to x = 300 + 400 / 2.8.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(435, view.getChildAt(0).height / 2)))
    }
}
