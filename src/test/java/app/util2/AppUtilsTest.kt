package app.util2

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
}
