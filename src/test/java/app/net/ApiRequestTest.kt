/*
 * Exercises the network layer against a StubServer shared by the class. postQuietly replies reach
 * a Recorder: parsed data goes to onResult and an error envelope goes to onEvent. A separate
 * client checks that both signing interceptors add the common fields and a sign to GET queries.
 */
package app.net

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.http.SignatureInterceptor
import app.util.CommonUtils
import com.velnono.common.project.network.SignInterceptor
import com.dalribex.mebikeapp.data.response.PayMethodConfigBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Keeps the last onResult value and onEvent pair so the tests can poll them.
     */
    private class Recorder : CommonUtils() {
        var result: Any? = null
        var event: Pair<Int, String?>? = null
        override fun onResult(result: Any?) { this.result = result }
        override fun onEvent(code: Int, message: String?) { event = code to message }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun replyIsParsedIntoTheCallersClass() {
        val callback = Recorder()
        ApiRequest.postQuietly(RuntimeEnvironment.getApplication(), "/bike/get/payMethod/config", null, callback, PayMethodConfigBean::class.java)
        await { callback.result != null }
        val reply = callback.result as PayMethodConfigBean
        // The stub's default reply lists pay channels 1, 2 and 3.
        assertEquals(listOf(1, 2, 3), reply.data.configList.map { it.payChannel })
        assertEquals("/bike/get/payMethod/config", server.requests.last().path)
        // deviceType "2" is sent even though the caller passed null params.
        assertEquals("2", server.requests.last().params["deviceType"])
    }

    @Test
    fun errorEnvelopeReachesTheErrorPath() {
        server.answer("/bike/get/payMethod/config", "{\"code\":500,\"message\":\"busy\"}")
        val callback = Recorder()
        ApiRequest.postQuietly(RuntimeEnvironment.getApplication(), "/bike/get/payMethod/config", null, callback, PayMethodConfigBean::class.java)
        await { callback.event != null }
        // Reset right after the wait, so the scripted error does not outlast this test.
        server.answer("/bike/get/payMethod/config", null)
        assertEquals(500 to "busy", callback.event)
        assertEquals(null, callback.result)
    }

    @Test
    fun getRequestsCarryTheSignAndCommonFields() {
        // Runs the same checks over both signer classes.
        for (signer in listOf(SignatureInterceptor(), SignInterceptor())) {
            var sent: Request? = null
            val client = OkHttpClient.Builder().addInterceptor(signer)
                .addInterceptor { sent = it.request(); throw IOException("captured") }.build()
            runCatching { client.newCall(Request.Builder().url(server.baseUrl() + "/bike/list?page=1").build()).execute() }
            val url = sent!!.url()
            assertEquals("GET", sent!!.method())
            assertEquals("1", url.queryParameter("page"))
            assertEquals("2", url.queryParameter("deviceType"))
            // Only checks that sign is present, not its value.
            assertTrue("sign" in url.queryParameterNames())
        }
    }
}
