/*
 * Gathers a name, a phone number, a picked address with coordinates and a free-text detail, then
 * returns them to the caller as an activity result. launch starts the screen for a result with
 * prefilled extras, which initData copies into the fields. Tapping the address row opens
 * SelectBackAddressActivity, and its INPUT_ADDRESS result updates the address and coordinates in
 * onActivityResult. Confirm runs the initToolbar checks and, if they pass, returns every field
 * under INPUT_ADDRESS. The cancel button, goBack and the back key return CANCEL_ADD_BACK_ADDRESS.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressActivity
import com.dalribex.mebikeapp.util.ScrollUtil
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.util.ResourceUtil
import kotlinx.android.synthetic.main.activity_back_address.*

/**
 * 输入退货地址
 */
class InputBackAddressActivity : BaseActivity() {
    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String = "输入送货地址"

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_back_address


    // The address and coordinates are never typed; they come only from launch extras or the
    // selection result, and the coordinates default to 0.0.
    private var address: String = ""
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()

    override fun initData(savedInstanceState: Bundle?) {
        intent?.run {
            address = getStringExtra("address") ?: ""
            // With no address passed, the row keeps its placeholder text, which initToolbar
            // compares against to spot an unselected address.
            if (address.length > 0)
                inputBackAddressDescTv.text = address
            inputBackAddressDetailEt.setText(getStringExtra("desc"))
            inputBackAddressNameEt.setText(getStringExtra("name"))
            inputBackAddressPhoneEt.setText(getStringExtra("phone"))
            latitude = getDoubleExtra("takeLatitude", 0.0)
            longitude = getDoubleExtra("takeLongitude", 0.0)
        }
        buyBikeBottomViewOkLeftTv.text = "取消"

        buyBikeBottomViewOkRightTv.text = "确认送货地址"
        debounceClick(1, inputBackAddressDescTv)
        debounceClick(1, buyBikeBottomViewOkRightTv)
        debounceClick(1, buyBikeBottomViewOkLeftTv)
        // Lets the multi-line detail field scroll inside addressScrollView.
        ScrollUtil.setEditTextScrollable(this, R.id.addressScrollView, com.mmuu.travel.client.R.id.inputBackAddressDetailEt)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            inputBackAddressDescTv -> SelectBackAddressActivity.launch(this, REQUEST_CODE_ADD_BACK_ADDRESS, 0)

            buyBikeBottomViewOkRightTv ->

                if (initToolbar()) {
                    return
                } else {
                    val intent = Intent()
                    intent.putExtra("address", address)
                    intent.putExtra("name", inputBackAddressNameEt.text.toString())
                    intent.putExtra("phone", inputBackAddressPhoneEt.text.toString())
                    intent.putExtra("desc", inputBackAddressDetailEt.text.toString())
                    intent.putExtra("takeLatitude", latitude)
                    intent.putExtra("takeLongitude", longitude)
                    // The caller reads these extras under the same keys that launch used.
                    setResult(INPUT_ADDRESS, intent)
                    finish()
                }


            buyBikeBottomViewOkLeftTv -> {
                setResult(CANCEL_ADD_BACK_ADDRESS)
                finish()
            }
        }
    }

    // Has the same effect as the cancel button.
    fun goBack() {
        setResult(CANCEL_ADD_BACK_ADDRESS)
        finish()
    }

    override fun onBackPressed() {

        // The result must be set before super.onBackPressed finishes the activity.
        setResult(CANCEL_ADD_BACK_ADDRESS)
        super.onBackPressed()
    }

    // Checks the name, then the phone, then the address row, and stops at the first failure with a
    // toast and true. For example, name "A" with an empty phone gives the phone toast and true.
    // The address check matches the row's text exactly against the placeholder string.
    private fun initToolbar(): Boolean {
        if (inputBackAddressNameEt.text.toString().length == 0) {
            ToastUtil.showToast(this, "请输入您的姓名")
            return true
        } else if (inputBackAddressPhoneEt.text.toString().length == 0) {
            ToastUtil.showToast(this, "请输入您的联系电话")
            return true
        } else if (inputBackAddressDescTv.text.toString() == "选择您的送货地址") {
            ToastUtil.showToast(this, "请选择您的送货地址")
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an INPUT_ADDRESS result for this request is handled; a cancelled selection keeps
        // the previous address and coordinates.
        if (requestCode == REQUEST_CODE_ADD_BACK_ADDRESS && resultCode == INPUT_ADDRESS) {
            if (data != null) {
                // A missing address extra keeps the old address, but missing coordinates reset to
                // 0.0.
                address = data.getStringExtra("address") ?: address
                latitude = data.getDoubleExtra("takeLatitude", 0.0)
                longitude = data.getDoubleExtra("takeLongitude", 0.0)
                inputBackAddressDescTv.setTextColor(ResourceUtil.getColor(R.color.text_first_color))
            }
            // Runs even when data is null, showing the stored address again.
            inputBackAddressDescTv.text = address
        }
    }

    // Result codes 12 and 11 let the caller tell confirm from cancel; 66 is the request code used
    // for the address selection.
    companion object {

        /**
         * 添加地址完成
         */
        const val INPUT_ADDRESS = 12
        /**
         * 取消添加地址
         */
        const val CANCEL_ADD_BACK_ADDRESS = 11
        /**
         * 添加返回的地址
         */
        const val REQUEST_CODE_ADD_BACK_ADDRESS = 66

        /**
         * The requestCode is passed straight to startActivityForResult. The caller's
         * onActivityResult receives INPUT_ADDRESS with all fields, or CANCEL_ADD_BACK_ADDRESS.
         */
        @JvmStatic
        fun launch(
            activity: Activity,
            requestCode: Int,
            address: String?,
            name: String?,
            phone: String?,
            desc: String?,
            takeLatitude: Double?,
            takeLongitude: Double?
        ) {

            val intent = Intent()
            intent.setClass(activity, InputBackAddressActivity::class.java)
            intent.putExtra("address", address)
            intent.putExtra("name", name)
            intent.putExtra("phone", phone)
            intent.putExtra("desc", desc)
            intent.putExtra("takeLatitude", takeLatitude)
            intent.putExtra("takeLongitude", takeLongitude)
            activity.startActivityForResult(intent, requestCode)
        }
    }


}
