/*
 * Collects a company's order details and submits an enterprise order for a product chosen on an
 * earlier screen. initData reads the product id, colour id, quantity and lease duration from the
 * launching intent. The address row opens SelectBackAddressActivity, and onActivityResult stores
 * the address text and coordinates it returns. On submit, setViewClick checks the form fields in a
 * fixed order, then posts the fields together with the stored extras through
 * ApiRequest.postWithDialog and keeps the call in pendingRequest. A non-null result opens
 * CompanyInfoUpSuccessActivity and finishes this screen, and onDestroy disposes a call that is
 * still pending.
 */
package com.dalribex.mebikeapp.feature.personal.company.infoup

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.navigation.ResourceUtils
import app.navigation.ScrollToFieldUtils
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityCompanyInfoupBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressActivity
import com.velnono.base.util.AppManager
import com.velnono.network.data.BaseResponse
import com.velnono.common.utils.PermissionStaticHelper
import com.mmuu.travel.client.R
import http.HttpCall

class CompanyInfoUpActivity : BaseActivity() {

    lateinit var binding: ActivityCompanyInfoupBinding

    /**
     * Each submit that passes validation replaces this call, so onDestroy can dispose the latest
     * one if it is still pending.
     */
    var pendingRequest: HttpCall? = null

    //商品id
    private var productId: Int = -1

    //商品颜色id
    private var productColorId: Int = -1

    //租期
    private var leaseDuration: String? = null

    //商品数量
    private var quantum: Int = 1

    //选择的用车（地址）
    private var selectedAddress = ""
    /**
     * Only the address picker's result sets these coordinates; until then both stay 0.0 and are
     * sent in the order body as 0.0.
     */
    private var takeLatitude: Double = 0.0 //纬度
    private var takeLongitude: Double = 0.0 //经度

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_company_infoup
    }

    override fun getTitleText(): String {
        return "填写企业信息"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds to the view with id parentView in the content already set, instead of inflating a
        // new layout, so the layout from getLayoutResId must contain that id.
        binding = ActivityCompanyInfoupBinding.bind(findViewById(R.id.parentView))

        // Missing extras fall back to -1 for both ids, 1 for quantity and null for lease duration,
        // and these values go into the order body unchanged.
        intent?.let {
            productId = it.getIntExtra("productId", -1)
            productColorId = it.getIntExtra("productColorId", -1)
            quantum = it.getIntExtra("quantum", 1)
            leaseDuration = it.getStringExtra("leaseDuration")

        }

        binding.bottomLayout.confirmButton.text = "提交订单"
        // setViewClick compares clicked views against exactly these two registered views.
        debounceClick(1, binding.inputBackAddressDescTv)
        debounceClick(1, binding.bottomLayout.confirmButton)

        ScrollToFieldUtils.attach(
            this, R.id.addressScrollView, R.id.inputBackAddressDetailEt
        )
    }

    override fun setViewClick(v: View) {
        when (v) {
            //选择地址
            binding.inputBackAddressDescTv -> {
                // When this check returns false, no picker is opened from this branch.
                if (PermissionStaticHelper.checkLocationPermission(this)) {
                    val intent = Intent()
                    intent.setClass(this, SelectBackAddressActivity::class.java)
                    intent.putExtra("type", 0)
                    // onActivityResult accepts the picked address only when this request code 66
                    // comes back together with result code 12.
                    startActivityForResult(intent, 66)
                }
            }

            //提交订单
            binding.bottomLayout.confirmButton -> {
                // The first failing check shows its toast and stops the branch; for example, with
                // the name filled but the company phone empty, only the phone toast appears and no
                // request is sent.
                when {
                    binding.inputBackAddressNameEt.text.toString().isEmpty() -> {
                        AppUtils.showToast("请输入企业名称")
                    }
                    binding.inputBackAddressPhoneEt.text.toString().isEmpty() -> {
                        AppUtils.showToast("请输入企业电话")
                    }
                    // The address row counts as unpicked while its text equals this literal, so
                    // the literal must stay identical to the text the row shows before a pick.
                    binding.inputBackAddressDescTv.text.toString() == "选择您的送车地址" -> {
                        AppUtils.showToast("请选择您的送车地址")
                    }
                    binding.linkNameEt.text.toString().isEmpty() -> {
                        AppUtils.showToast("请输入您的联系人")
                    }
                    // When this last check also passes, the else branch posts the order. It sends
                    // orderType fixed at 1, the address row's text as takeUserAddr and the detail
                    // field as takeUserAddrRemarks, which is never validated and may be empty.
                    binding.linkPhoneEt.text.toString().isEmpty() -> {
                        AppUtils.showToast("请输入您的联系电话")
                    } else -> pendingRequest = ApiRequest.postWithDialog(
                        this, "/pmall/create/enterprise/order/v1", mapOf(
                            "productId" to productId,
                            "productColorId" to productColorId,
                            "quantum" to quantum,
                            "leaseDuration" to leaseDuration,
                            "orderType" to 1,
                            "enterpriseName" to binding.inputBackAddressNameEt.text.toString(),
                            "enterpriseTel" to binding.inputBackAddressPhoneEt.text.toString(),
                            "takeUserAddr" to binding.inputBackAddressDescTv.text.toString(),
                            "takeUserAddrRemarks" to binding.inputBackAddressDetailEt.text.toString(),
                            "takeUserName" to binding.linkNameEt.text.toString(),
                            "takeUserPhone" to binding.linkPhoneEt.text.toString(),
                            "takeLatitude" to takeLatitude,
                            "takeLongitude" to takeLongitude
                        ),
                        true,
                        object : CommonUtils() {
                            override fun onVerbose(code: Int, message: String?) {
                                AppUtils.showToast(message)
                            }

                            override fun onEvent(code: Int, message: String?) {
                                AppUtils.showToast(message)
                            }

                            override fun onResult(o: Any?) {
                                // A null result returns at once, with no navigation and no finish,
                                // and the response content is not read beyond the cast.
                                val data = o as BaseResponse? ?: return
                                CompanyInfoUpSuccessActivity.defaultValue.apply {
                                    Intent().apply {
                                        setClass(
                                            this@CompanyInfoUpActivity,
                                            CompanyInfoUpSuccessActivity::class.java
                                        )
                                        startActivity(this)
                                    }
                                }
                                // Closes CalraNoSelectActivity by name as well, so going back from
                                // the success page skips the product selection.
                                AppManager.instance.finishActivity("CalraNoSelectActivity")
                                // Finishing after the success page starts removes this form from
                                // the back stack.
                                finish()

                            }
                        },
                        BaseResponse::class.java
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. Any other result leaves the stored address, coordinates and row
        // text unchanged. When data is null, the row text is still set, to the previously stored
        // address.
        if (requestCode == 66 && resultCode == 12) {
            data?.let {
                // A missing address extra becomes an empty string, and missing coordinates become
                // 0.0.
                selectedAddress = data.getStringExtra("address") ?: ""
                takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
                takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)
                //显示选中的地址
                binding.inputBackAddressDescTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
            }

            //显示选中的地址
            binding.inputBackAddressDescTv.text = selectedAddress
        }

    }

    override fun onDestroy() {
        // takeIf skips a call that is already disposed. Otherwise the call is disposed and the
        // field cleared before the base teardown runs.
        pendingRequest?.takeIf { !it.isDisposed }?.apply {
            dispose()
            pendingRequest = null
        }
        super.onDestroy()
    }
}
