package com.dalribex.mebikeapp.feature.main

import android.os.Looper
import android.widget.ImageView
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainDisagreePrivacyAgreementFragmentTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun refusedConsentShowsTheDisagreePageAndAgreeingMovesToTheMap() {
        ToastUtil.privacyAgreed = false
        SpUtils.putInt(0, "AGREEMENT_STATUS")
        val activity = Robolectric.buildActivity(MainActivity540::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MainDisagreePrivacyAgreementFragment>().single()

        page.requireView().findViewById<ImageView>(R.id.agreementButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag("agreementDialog") as AgreementMainDialog
        dialog.binding!!.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(ToastUtil.privacyAgreed)
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is MainFragment })
    }
}
