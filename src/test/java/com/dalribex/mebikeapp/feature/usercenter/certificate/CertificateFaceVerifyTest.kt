/*
 * Tests the face check that follows a passed ID check when the certificate screen is opened with
 * intentType 3. certifyThenVerifyFace submits a valid form and catches the intent for the face
 * screen. Because Robolectric only records started activities, it then builds that face screen
 * itself. It waits until the face result has been sent to the server and the certificate screen is
 * finishing. The two tests differ only in the similarity the SDK reports and in the server's
 * answer, and they read the outcome from the toast and the stored verify status.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import android.content.Intent
import android.os.Looper
import app.util.CommonUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import screen.ScreenUtils
import stubs.server.StubServer

/** Certification opened with intentType 3: after the ID check passes, the face is verified. */
@RunWith(RobolectricTestRunner::class)
class CertificateFaceVerifyTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // The stored status and the SDK instance outlive a single test. Both are reset here: the
        // status starts at 0, and the similarity set by an earlier test is cleared with null.
        SpUtils.putInt(0, "VERIFY_STATUS")
        WbCloudFaceVerifySdk.getInstance().release()
        WbCloudFaceVerifySdk.getInstance().setMatchSimilarity(null)
        // A null answer for getFaceRes per test, so the 500 reply from the refusal test is not
        // kept for the next one.
        server.answer("/bike/user/getFaceRes", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Passes the ID check and lets the face screen the SDK opens run; returns the certificate screen. */
    private fun certifyThenVerifyFace(): CertificateActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CertificateActivity::class.java).putExtra("intentType", 3)
        val activity = Robolectric.buildActivity(CertificateActivity::class.java, intent).setup().get()
        await { server.requests.any { it.path == "/bike/realNameConfig" } }
        activity.etName.setText("Zhang San")
        activity.etIdentityNum.setText("11010119900307123X")
        activity.okButton.performClick()
        var face: Intent? = null
        // The lambda keeps the intent it takes, because nextStartedActivity returns each intent
        // only once.
        await { face = shadowOf(activity).nextStartedActivity; face != null }
        assertEquals(FaceVerifyActivity::class.java.name, face!!.component!!.className)
        assertEquals(7, CommonUtils.sdkVersion)
        // The face flow runs only once this screen is built from the captured intent; the
        // certificate screen then finishes after the result is reported.
        Robolectric.buildActivity(FaceVerifyActivity::class.java, face).setup()
        // Both conditions must hold, so the assertions below see the request that was sent and the
        // final state of the screen.
        await { server.requests.any { it.path == "/bike/user/getFaceRes" } && activity.isFinishing }
        assertEquals("F1001", server.requests.first { it.path == "/bike/user/getFaceRes" }.params["orderNo"])
        return activity
    }

    @Test
    fun matchingFaceMarksTheUserVerified() {
        // The SDK reports a similarity of 95. With the server's default answer, the status goes
        // from 2 after the ID check to 3.
        WbCloudFaceVerifySdk.getInstance().setMatchSimilarity("95")
        certifyThenVerifyFace()
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast())
        assertEquals(3, SpUtils.getInt(0, "VERIFY_STATUS"))
    }

    @Test
    fun refusedFaceShowsTheReasonAndKeepsTheCertifiedState() {
        server.answer("/bike/user/getFaceRes", "{\"code\":500,\"message\":\"人脸比对不通过\"}")
        val activity = certifyThenVerifyFace()
        // The screen finishes in the refused case too, and the server's message is shown as the
        // toast.
        assertTrue(activity.isFinishing)
        assertEquals("人脸比对不通过", ShadowToast.getTextOfLatestToast())
        // The ID check already stored 2; a refused face finishes the screen without raising it to
        // 3.
        assertEquals(2, SpUtils.getInt(0, "VERIFY_STATUS"))
    }
}
