/*
 * signInstalledApp runs first. The launcher activity is then resolved from the package manager and
 * set up, and the main looper is idled twenty times with 50 ms sleeps so start-up work and dialogs
 * settle. Window roots are read from WindowManagerGlobal by reflection. The activity's decor view
 * is drawn into a bitmap of its size, and each other shown root is composited over it with its dim
 * and gravity. texts() walks every shown root for non-blank TextView contents.
 */
package com.dalribex.mebikeapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import testutil.signInstalledApp
import java.io.File

/**
 * The README's start command: starts the app from the manifest's launcher activity against
 * stubs/server, saves a screenshot of the screen it reaches to target/screens/ and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun start() {
        signInstalledApp()
        run {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The launch component is loaded as a class so buildActivity can take it; asSubclass
            // throws if it is not an Activity.
            val cls = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
            val controller = Robolectric.buildActivity(cls, Intent(launch)).setup()
            // Twenty rounds of about 50 ms give roughly a second of real time for replies to
            // arrive and be handled.
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            // Hidden roots are dropped before both drawing and text collection.
            val roots = rootViews().filter { it.isShown }
            val base = controller.get().window.decorView
            // coerceAtLeast(1) keeps createBitmap from throwing on a zero-sized decor view.
            val bmp = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            // The activity's window first, then each dialog window at its own place over it.
            base.draw(canvas)
            for (root in roots.filter { it !== base }) {
                val params = root.layoutParams as? WindowManager.LayoutParams
                // A window flagged to dim what lies behind gets a black overlay of alpha dimAmount
                // × 255; for example, 0.5 gives 127.
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val place = Rect()
                // Places a root of its own size by its gravity and x/y offsets, falling back to
                // centred when gravity is 0 or absent. For example, a 600x400 dialog on a
                // 1080x1920 bitmap lands at 240,760.
                Gravity.apply(params?.gravity?.takeIf { it != 0 } ?: Gravity.CENTER, root.width, root.height,
                    Rect(0, 0, bmp.width, bmp.height), params?.x ?: 0, params?.y ?: 0, place)
                // save and restore undo the translation, so each root is placed from the bitmap's
                // origin.
                canvas.save()
                canvas.translate(place.left.toFloat(), place.top.toFloat())
                root.draw(canvas)
                canvas.restore()
            }
            val out = File("target/screens").apply { mkdirs() }
            File(out, "start.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Prints the activity the launcher one started, or null if it started none.
            println("SCREEN " + shadowOf(app).nextStartedActivity?.component?.className + " over " + cls.name)
            for (root in roots) texts(root).forEach { println("TEXT $it") }
        }
    }

    /**
     * Robolectric's shadowOf for the Application, used to read the activity started next.
     */
    private fun shadowOf(app: android.app.Application) = org.robolectric.Shadows.shadowOf(app)

    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val global = wmg.getMethod("getInstance").invoke(null)
        val field = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(field.get(global) as List<View>)
    }

    /**
     * Walks depth-first, skipping anything not shown. A TextView, buttons included, contributes
     * its text only when it is not blank, and other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
