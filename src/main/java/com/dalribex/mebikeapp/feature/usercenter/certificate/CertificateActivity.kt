/*
 * Runs the real-name verification screen, where the user enters a name and an ID number. On OK the
 * input is checked, then the formatted ID number is sent to the RSA pre-request, with
 * RsaEncryptCallback wrapping IdCardVerifyCallback. onVerifySucceed saves the verified status and
 * picks the next screen from intentType, which also sets the button labels at startup. When the
 * screen opens, a real-name config request is made through CertificateAwardCallback. Back presses
 * go through handleExit, which shows CertificateDetainmentDialog once if rewardInfo is set. The
 * screen also listens on the CHANGE_MOBILE_SUCCESS bus channel, which ChangePhoneCallback posts
 * to.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import bus.LiveDataBus
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.CertificateAwardResponse
import com.dalribex.mebikeapp.data.response.RSAPublicKeyResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateIntroduceActivity
import com.mmuu.travel.client.R
import app.util2.AppUtils
import app.util.CommonUtils
import screen.ScreenUtils
import app.config.RsaEncryptCallback
import app.face.FaceVerifyController
import app.ui.base.ActivityHolder
import listener.DialogActionListener
import app.net.ApiRequest
import prefs.SpUtils
import app.navigation.ActivityNavigator
import utils.InputUtils

class CertificateActivity : BaseActivity(), CertificateCallback {



    companion object {
        /**
         * Static, so CertificateChangePhoneDialog can send it as the idCard field of its request.
         * The CHANGE_MOBILE_SUCCESS observer fills it with the trimmed ID number.
         */
        @JvmField
        var idCard = ""
    }
    override fun setPresenter(presenter: Any) {}

    override fun isAdoptSelect(): Boolean {
        return true
    }

    lateinit var activityPresenter: CertificatePresenter
    /**
     * Read from the "intentType" extra and defaults to 0. Values 1 and 2 change the labels in
     * initData. Values 1, 2, 3 and 5 pick the route in onVerifySucceed, and any other value takes
     * the default route.
     */
    @JvmField
    var intentType = 0
    lateinit var etName: EditText
    lateinit var etIdentityNum: EditText
    lateinit var okButton: Button
    lateinit var useCarButton: Button
    lateinit var tipsView: TextView//状态提示

    @JvmField
    var phone: String? = null

    /**
     * handleExit sets this to false on the first back press, so the detainment dialog appears at
     * most once per activity instance.
     */
    var shouldShowDetainment = true
    @JvmField
    var rewardInfo: CertificateAwardResponse.CertificateRewardInfo? = null

    @JvmField
    var failedDialog: CertificateFailedDialog? = null
    lateinit var otherButton: TextView
    lateinit var awardImage: ImageView

    override fun initData(savedInstanceState: Bundle?) {
        activityPresenter = CertificatePresenter(this)
        // Both fields must be set before any request, because the OK handler casts presenter.view
        // back to this activity and passes presenter.activity to ApiRequest.
        activityPresenter.view = this
        activityPresenter.api = ActivityHolder(this)
        if (intent != null) {
            intentType = intent.getIntExtra("intentType", 0)
            phone = intent.getStringExtra("phone")
        }

        findViewById<EditText>(R.id.etCertificateNewName).let { etName = it }
        findViewById<EditText>(R.id.etCertificateNewIdentityNum).let { etIdentityNum = it }
        findViewById<Button>(R.id.btCertificateNewOk).let { okButton = it }
        findViewById<Button>(R.id.btCertificateNewUsecar).let { useCarButton = it }
        findViewById<TextView>(R.id.tvCertificateTips).let { tipsView = it }
        findViewById<TextView>(R.id.otherCertificateButton).let { otherButton = it }
        debounceClick(1, okButton)
        debounceClick(1, useCarButton)
        debounceClick(1, otherButton)
        etIdentityNum.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides the keyboard once the text reaches 18 characters, which is the longest
                // length the OK check accepts.
                if(s?.length == 18){
                    InputUtils.hideKeyboard(etIdentityNum, this@CertificateActivity)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        etName.requestFocus()
        // displayMode sets the use-car visibility first. The intentType checks run afterwards, so
        // types 1 and 2 hide the button whatever the mode.
        if (ScreenUtils.displayMode == 1) {
            useCarButton.visibility = View.GONE
        } else {
            useCarButton.visibility = View.VISIBLE
        }
        if (intentType == 1) {
            useCarButton.visibility = View.GONE
            okButton.text = "认证"
        }

        if (intentType == 2) {
            useCarButton.visibility = View.GONE
            okButton.text = "提交"
            tipsView.visibility = View.GONE
        }
        // This observer is tied to the activity lifecycle. It saves the trimmed ID number into
        // idCard before finishing.
        LiveDataBus.Holder.INSTANCE.with<Boolean>("CHANGE_MOBILE_SUCCESS").observe(this, Observer<Boolean> {
            idCard = etIdentityNum.text.toString().trim()
            finish()
        })
        findViewById<ImageView>(R.id.iv_award).let { awardImage = it }
        val presenter = activityPresenter
        // Fetches the real-name config as soon as the screen opens, passing the presenter to
        // CertificateAwardCallback.
        ApiRequest.postWithDialog(
            presenter.activity, "/bike/realNameConfig", null, true,
            CertificateAwardCallback(presenter), CertificateAwardResponse::class.java
        )

    }

    fun onVerifySucceed() {
        // Saves status 2 both in ScreenUtils and under "VERIFY_STATUS" in SpUtils before routing,
        // so later reads of either one see it.
        ScreenUtils.verifyStatus = 2
        SpUtils.putInt(2, "VERIFY_STATUS")
        if (intentType == 1) {
            var dialog = CommonTipsDialog()
            var bundle = Bundle()
            bundle.putInt("status", 12)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "succeed")
            // The listener is set after show, which still works because it is only read when the
            // user confirms later.
            dialog.listener = object : DialogActionListener() {
                override fun onConfirm() {
                    ActivityNavigator.openUseCar(this@CertificateActivity)
                }
            }
        } else if (intentType == 2) {
            finish()
        } else if (intentType == 3 || intentType == 5) {
            // Types 3 and 5 set CommonUtils.sdkVersion to 7 before FaceVerifyController is built.
            CommonUtils.sdkVersion = 7
            FaceVerifyController(this)
        } else {
            // Default route: opens CertificateSuccessActivity with type 1, runs it through
            // ActivityNavigator.prepareIntent first, then closes this screen.
            var intent1 = Intent()
            intent1.setClass(this, CertificateSuccessActivity::class.java)
            intent1.putExtra("type", 1)
            ActivityNavigator.prepareIntent(this, intent1)
            startActivity(intent1)
            finish()

        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_certificate_new
    }


    override fun setViewClick(view: View) {
        when (view.id) {
            R.id.btCertificateNewOk -> {//确认
                if (TextUtils.isEmpty(etName.text.toString().trim())) {
                    AppUtils.showMessage("请输入您的真实姓名")
                } else if (TextUtils.isEmpty(etIdentityNum.text.toString().trim())) {
                    AppUtils.showMessage("请输入您的身份证号码")
                } else {
                    // The trimmed length must be from 15 to 18 inclusive. For example, 15 or 18
                    // passes, while 14 or 19 shows the error.
                    if (etIdentityNum.text.toString().trim().length < 15 || etIdentityNum.text.toString()
                            .trim().length > 18
                    ) {
                        AppUtils.showMessage("请输入正确的身份证号码")
                    } else if (intentType == 1) {
                        // Posts to the RSA pre endpoint and expects an RSAPublicKeyResponse.
                        // RsaEncryptCallback gets the formatted ID number and IdCardVerifyCallback
                        // to carry on. The presenter keeps the returned disposable.
                        val presenter = activityPresenter
                        val idCardNumber = InputUtils.formatIdCard(
                            (presenter.view as CertificateActivity).etIdentityNum.text.toString().trim()
                        )
                        val callback = IdCardVerifyCallback(presenter)
                        presenter.addDisposable(
                            ApiRequest.postWithDialog(
                                presenter.activity, "/bike/add/real/name/rsa/pre", null, true,
                                RsaEncryptCallback(callback, idCardNumber), RSAPublicKeyResponse::class.java
                            )
                        )
                    } else {
                        // Every type other than 1 sends the same RSA pre request.
                        val presenter = activityPresenter
                        val idCardNumber = InputUtils.formatIdCard(
                            (presenter.view as CertificateActivity).etIdentityNum.text.toString().trim()
                        )
                        val callback = IdCardVerifyCallback(presenter)
                        presenter.addDisposable(
                            ApiRequest.postWithDialog(
                                presenter.activity, "/bike/add/real/name/rsa/pre", null, true,
                                RsaEncryptCallback(callback, idCardNumber), RSAPublicKeyResponse::class.java
                            )
                        )
                    }
                }


            }
            R.id.btCertificateNewUsecar -> {//去用车
                ActivityNavigator.openUseCar(this)

            }
            R.id.otherCertificateButton -> {//其他证件
                startActivity(Intent(this,OtherCertificateIntroduceActivity::class.java))
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        handleExit()
    }

    override fun onDestroy() {
        // Removes the bus key so the channel does not outlive this screen.
        LiveDataBus.Holder.INSTANCE.remove("CHANGE_MOBILE_SUCCESS")
        super.onDestroy()
    }

    fun handleExit() {
        // With no reward info, back closes the screen at once. Otherwise the first call shows the
        // dialog, passing the reward under "rewardInfo", which CertificateDetainmentDialog reads,
        // and the next call finishes.
        val reward = rewardInfo ?: run {
            finish()
            return
        }

        if (shouldShowDetainment) {
            shouldShowDetainment = false
            val dialog = CertificateDetainmentDialog()
            val bundle = Bundle()
            bundle.putSerializable("rewardInfo", reward)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "CertificateDetainmentDialog")
        } else {
            finish()
        }
    }
}
