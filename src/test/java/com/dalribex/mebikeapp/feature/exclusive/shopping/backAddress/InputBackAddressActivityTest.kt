/*
 * Opens InputBackAddressActivity with chosen intent extras and taps the confirm button. Then it
 * checks either a refusal toast with the screen still open, or a finished screen whose result
 * intent carries the form. Each test builds its own activity, so the field contents come only from
 * that test's extras and typing.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The delivery address form: the name is required, a complete form goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
class InputBackAddressActivityTest {
    /**
     * The extras give the picked address, phone and coordinates but no name, so the name field
     * starts empty.
     */
    private fun open(): Activity {
        val intent = Intent().putExtra("address", "西湖区文三路1号").putExtra("phone", "13800000000")
            .putExtra("takeLatitude", 30.27).putExtra("takeLongitude", 120.15)
        return Robolectric.buildActivity(InputBackAddressActivity::class.java, intent).setup().get()
    }

    @Test
    fun withoutANameTheAddressIsRefused() {
        val activity = open()
        activity.findViewById<View>(R.id.buyBikeBottomViewOkRightTv).performClick()
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast())
        // A refused form keeps the screen open, so isFinishing stays false.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun completeAddressIsReturned() {
        val activity = open()
        activity.findViewById<EditText>(R.id.inputBackAddressNameEt).setText("张三")
        activity.findViewById<EditText>(R.id.inputBackAddressDetailEt).setText("3单元")
        activity.findViewById<View>(R.id.buyBikeBottomViewOkRightTv).performClick()
        assertTrue(activity.isFinishing)
        // The expected result code is the INPUT_ADDRESS constant rather than RESULT_OK.
        assertEquals(InputBackAddressActivity.INPUT_ADDRESS, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The typed name and detail are expected back next to the passed-in address and phone,
        // under the keys address, name, phone and desc.
        assertEquals(listOf("西湖区文三路1号", "张三", "13800000000", "3单元"),
            listOf("address", "name", "phone", "desc").map { result.getStringExtra(it) })
        // Delta 0.0 demands that the latitude comes back exactly as it was passed in.
        assertEquals(30.27, result.getDoubleExtra("takeLatitude", 0.0), 0.0)
    }

    @Test
    fun withoutAPickedAddressTheFormIsRefused() {
        // This time a name and phone are given but no address, so the missing address is what the
        // refusal is about.
        val intent = Intent().putExtra("name", "张三").putExtra("phone", "13800000000")
        val activity = Robolectric.buildActivity(InputBackAddressActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.buyBikeBottomViewOkRightTv).performClick()
        assertEquals("请选择您的送货地址", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
