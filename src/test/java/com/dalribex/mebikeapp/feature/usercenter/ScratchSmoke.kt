package com.dalribex.mebikeapp.feature.usercenter

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ScratchSmoke {
    companion object {
        lateinit var server: StubServer
        @org.junit.BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
    }
    @Test
    fun all() {
        screen.ScreenUtils.sessionId = "s1"
        screen.ScreenUtils.userId = 7
        for (name in java.io.File("/tmp/wu_acts.txt").readLines()) {
            try {
                @Suppress("UNCHECKED_CAST")
                val c = Class.forName(name) as Class<android.app.Activity>
                val a = Robolectric.buildActivity(c).setup().get()
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
                println("SMOKE OK $name " + server.requests.map { it.path }); server.requests.clear()
            } catch (t: Throwable) {
                var r: Throwable = t
                while (r.cause != null && r.cause !== r) r = r.cause!!
                val where = r.stackTrace.firstOrNull { it.className.startsWith("com.dalribex") || !it.className.startsWith("android") && !it.className.startsWith("org.robolectric") && !it.className.startsWith("java") }
                println("SMOKE FAIL $name: $r @ $where")
            }
        }
        println("SMOKE REQUESTS " + server.requests.map { it.path })
    }
}
