/*
 * Checks AppUtils under Robolectric. At xhdpi, where density is 2, dpToPx turns 10dp into about 20
 * px. setCornerRadius sets 12 on a MaterialShapeDrawable background's corners and leaves its
 * elevation at 0.
 */
package app.util2

import android.graphics.RectF
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    fun tenDpAtDensityTwoIsAboutTwentyPixels() {
        assertEquals(20f, AppUtils.dpToPx(RuntimeEnvironment.getApplication(), 10f), 0.5f)
    }

    @Test
    fun cornerRadiusRoundsTheShapeNotItsShadow() {
        val view = View(RuntimeEnvironment.getApplication())
        val shape = MaterialShapeDrawable()
        view.background = shape
        AppUtils.setCornerRadius(view, 12f)
        // Empty bounds give a nonzero size only for an absolute corner size, so a size relative to
        // the bounds would read 0 here.
        assertEquals(12f, shape.shapeAppearanceModel.topLeftCornerSize.getCornerSize(RectF()), 0f)
        assertEquals(0f, shape.elevation, 0f)
    }
}
