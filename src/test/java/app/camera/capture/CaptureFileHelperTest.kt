/*
 * Checks that CaptureFileHelper.captureResult() returns null in a fresh Robolectric environment.
 */
package app.camera.capture

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureFileHelperTest {
    @Test
    fun theEmptyCaptureResultCarriesNoCameraResult() {
        assertNull(CaptureFileHelper.captureResult())
    }
}
