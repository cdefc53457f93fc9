/*
 * Walks through the other-certificate flow, from the certificate screen through its introduction
 * to the input form, which is then filled, given photos and submitted. Each screen is built by
 * hand from the intent the previous one started, because Robolectric only records started
 * activities. await here moves the paused main-looper clock on by 50 ms each round, so delayed
 * posts in the form and the photo grid come due. The tests check three things: the form comes back
 * filled with what was sent before, submit turns on only with seven photos and consent, and what
 * the submission carries.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.dialog.BottomSelectDialog
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.input.OtherCertificateInputDataActivity
import com.mmuu.travel.client.R
import com.velnono.common.dialog.DoubleButtonTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtherCertificateTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // Only requests are cleared here; no path answers are overridden in this class.
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock on as well as running due tasks, which plain idle
            // would not do for delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Certificate screen -> "other certificate" -> its introduction -> the input form. */
    private fun openForm(): OtherCertificateInputDataActivity {
        val certificate = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        certificate.otherButton.performClick()
        val intro = Robolectric.buildActivity(OtherCertificateIntroduceActivity::class.java, shadowOf(certificate).nextStartedActivity).setup().get()
        intro.confirmButton.performClick()
        val form = Robolectric.buildActivity(OtherCertificateInputDataActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        // what was submitted before fills the form (re-edit)
        await { form.mBinding.numberEditText.text.isNotEmpty() }
        return form
    }

    /**
     * Taps a title to show the bottom select dialog and idles so its fragment is added. It then
     * calls the dialog's selectListener with the index, which is what choosing that row would do.
     */
    private fun pick(form: OtherCertificateInputDataActivity, title: View, index: Int) {
        title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (form.supportFragmentManager.findFragmentByTag("bottomSelectDialog") as BottomSelectDialog).selectListener!!.onSelected(index)
    }

    private fun fill(form: OtherCertificateInputDataActivity) {
        // Identity index 0 shows as 港澳台用户, and certificate index 1 is sent as credentialsType "2",
        // as the submission test asserts.
        pick(form, form.mBinding.identityTypeTitleTextView, 0)
        pick(form, form.mBinding.certificateTypeTitleTextView, 1)
        form.mBinding.nameEditText.setText("Chan Tai Man")
        form.mBinding.numberEditText.setText("H1234567")
    }

    /** Photos as the picker hands them over, each uploaded when its cell is laid out. */
    private fun addPhotos(form: OtherCertificateInputDataActivity, count: Int) {
        val fragment = form.photoFragment!!
        // Each call hands over the path of a new three-byte temp file, the form in which the
        // picker passes a compressed photo.
        repeat(count) { fragment.onPhotoCompressed(File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path) }
        val grid = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photosRecyclerView)
        // An exact width with an unspecified height lets the grid grow to hold every cell. Cells
        // upload when they are laid out, so without this layout nothing would be sent.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, 1000, grid.measuredHeight)
        // The wait ends when getUploadStatus gives 0, which the tests take as every upload
        // answered, or after 10 s.
        await { fragment.getUploadStatus() == 0 }
    }

    @Test
    fun filledFormSubmitsTheUploadedPhotos() {
        val form = openForm()
        fill(form)
        assertEquals("港澳台用户", form.findViewById<TextView>(R.id.identity_type_selector_text_view).text.toString())
        // Seven is the smallest number of photos that enables submit; the last test shows that six
        // keep it off.
        addPhotos(form, 7)
        // Confirm is expected to be on right after this tap, the only consent step this test
        // takes.
        form.mBinding.introduceTextView.performClick()
        assertTrue(form.mBinding.confirmButton.isEnabled)
        form.mBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submit first shows a confirmation dialog fragment. Only that dialog's confirm button
        // sends the request.
        val dialog = form.supportFragmentManager.findFragmentByTag("doubleButtonTipsDialog") as DoubleButtonTipsDialog
        dialog.binding.confirmButton.performClick()
        await { form.isFinishing }
        val sent = server.requests.first { it.path == "/bike/user/overseas/realname" }.params
        assertEquals("Chan Tai Man" to "2", sent["realName"] to sent["credentialsType"])
        // pics is one comma-joined string with one entry per uploaded photo, so seven photos give
        // seven parts.
        assertEquals(7, sent["pics"]!!.split(",").size)
        assertEquals(OtherCertificateFinishActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    fun formIsFilledWithWhatWasSubmittedBefore() {
        val form = openForm()
        // Nothing is typed in this test; the name, number and identity type all come from the
        // earlier submission the screen loads.
        assertEquals("Chan Tai Man" to "H1234567", form.mBinding.nameEditText.text.toString() to form.mBinding.numberEditText.text.toString())
        assertEquals("港澳台用户", form.findViewById<TextView>(R.id.identity_type_selector_text_view).text.toString())
    }

    @Test
    fun fewerThanSevenPhotosOrNoConsentKeepSubmitOff() {
        val form = openForm()
        fill(form)
        // Six photos with consent keep submit off, and a seventh turns it on. Unticking consent
        // then turns it off again, so both conditions are checked on every change.
        addPhotos(form, 6)
        form.mBinding.checkBox.isChecked = true
        assertFalse(form.mBinding.confirmButton.isEnabled)
        addPhotos(form, 1)
        assertTrue(form.mBinding.confirmButton.isEnabled)
        form.mBinding.checkBox.isChecked = false
        assertFalse(form.mBinding.confirmButton.isEnabled)
    }
}
