/*
 * Collects identity type, document type, name, document number and certificate photos, then
 * submits them once a tips dialog is confirmed. initData wires the views, creates the presenter
 * and calls loadData, and fillData writes loaded values back into the fields and the photo
 * adapter. Text edits, the checkbox and photo changes each call updateConfirmButton, which gates
 * submission. Clicks land in setViewClick, and the confirmed submission hands the server reply to
 * RealNameSubmitCallback.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import listener.DialogActionListener
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.databinding.ActivityOtherCertificateInputDataBinding
import com.dalribex.mebikeapp.dialog.BottomSelectDialog
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.velnono.network.data.BaseResponse
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.mmuu.travel.client.R
import app.net.ApiRequest
import app.util2.AppUtils

class OtherCertificateInputDataActivity : BaseActivity(), OtherCertificateInputView, TextWatcher {

    lateinit var mBinding: ActivityOtherCertificateInputDataBinding

    var photoFragment: BasePhotoFragment? = null
    /**
     * List position maps to identityType as index + 1, so tapping the second entry stores 2, and
     * fillData reverses this with identityType - 1. The last entry is the cancel choice and is
     * never stored.
     */
    val identityTypeOptions = AppUtils.toArrayList(
        "港澳台用户",
        "海外用户",
        "取消"
    )

    /**
     * Same mapping for certificateType: position 0 stores 1, position 1 stores 2, and the cancel
     * entry at position 2 is ignored.
     */
    val certificateTypeOptions = AppUtils.toArrayList(
        "港澳通行证",
        "护照",
        "取消"
    )

    var presenter: OtherCertificateInputPresenter? = null

    /**
     * 选择器弹框
     */
    var selectDialog: BottomSelectDialog? = null

    /**
     * 用户类型
     */
    override var identityType: Int = DEFAULT_VALUE

    /**
     * 证件类型
     */
    override var certificateType: Int = DEFAULT_VALUE

    override fun getLayoutResId(): Int = R.layout.activity_other_certificate_input_data

    override fun initData(bundle: Bundle?) {
        // Binds to the existing root view with id parentView instead of inflating one, so the
        // layout from getLayoutResId must already be set when initData runs.
        mBinding = ActivityOtherCertificateInputDataBinding.bind(findViewById(R.id.parentView))
        mBinding.apply {
            // These are the same seven views that setViewClick matches, so a view added here needs
            // a branch there too.
            debounceClick(1, identityTypeTitleTextView)
            debounceClick(1, certificateTypeTitleTextView)
            debounceClick(1, pictureSampleButton)
            debounceClick(1, adultsButton)
            debounceClick(1, minorsButton)
            debounceClick(1, introduceTextView)
            debounceClick(1, confirmButton)
            presenter = OtherCertificateInputPresenter(this@OtherCertificateInputDataActivity, this@OtherCertificateInputDataActivity)

            // Ticking or unticking the agreement box rechecks whether submission may be enabled.
            checkBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }

            // Hard cast: fragment_container must hold a BasePhotoFragment, otherwise initData
            // throws.
            photoFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as BasePhotoFragment
            // The nine-photo limit is set on both the fragment and its adapter, and
            // updateConfirmButton needs at least seven photos.
            photoFragment?.maxCount = 9
            photoFragment?.adapter?.maxCount = 9
            photoFragment?.onChangedListener = {
                updateConfirmButton()
            }
            nameEditText.addTextChangedListener(this@OtherCertificateInputDataActivity)
            numberEditText.addTextChangedListener(this@OtherCertificateInputDataActivity)

            // Runs after the listeners and photoFragment are in place, so a later fillData can
            // fill the photo adapter and its setText calls reach the text watcher.
            presenter?.loadData()
        }
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun setPresenter(presenter: Any) {
        if (presenter is OtherCertificateInputPresenter) {
            this.presenter = presenter
        }
    }

    override fun setViewClick(view: View?) {
        when (view) {
            mBinding.identityTypeTitleTextView -> {
                selectDialog = BottomSelectDialog()
                val args = Bundle()
                args.putStringArrayList("data", identityTypeOptions)
                args.putString("title", "选择身份类型")
                selectDialog?.arguments = args
                selectDialog?.show(supportFragmentManager, "bottomSelectDialog")

                selectDialog?.selectListener = object : DialogActionListener() {
                    override fun onSelected(value: Int) {
                        // Position 2 is the cancel entry and keeps the current choice. Position 1
                        // stores identityType 2 and shows the second option.
                        if (value != 2) {
                            identityType = value + 1
                            mBinding.identityTypeSelectorTextView.text = identityTypeOptions[value]
                            mBinding.identityTypeSelectorTextView.hint = ""
                        }
                    }
                }
            }
            mBinding.certificateTypeTitleTextView -> {
                selectDialog = BottomSelectDialog()
                val args = Bundle()
                args.putStringArrayList("data", certificateTypeOptions)
                args.putString("title", "选择证件类型")
                selectDialog?.arguments = args
                selectDialog?.show(supportFragmentManager, "bottomSelectDialog")
                selectDialog?.selectListener = object : DialogActionListener() {
                    override fun onSelected(value: Int) {
                        // Same rule as the identity picker: cancel keeps the previous
                        // certificateType, and any other pick stores position + 1.
                        if (value != 2) {
                            certificateType = value + 1
                            mBinding.certificateTypeSelectorTextView.text = certificateTypeOptions[value]
                            mBinding.certificateTypeSelectorTextView.hint = ""
                        }
                    }
                }
            }
            // TopPictureDialog applies this string as a ConstraintLayout dimension ratio, so the
            // image height follows its width at 646:1100.
            mBinding.pictureSampleButton -> {
                val bundle = Bundle()
                bundle.putString("dimensionRatio", "H,1100:646")
                bundle.putInt("pictureId", R.mipmap.certificate_sample_picture)

                val dialog = TopPictureDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "certificateSampleDialog")
            }
            mBinding.adultsButton -> {
                val bundle = Bundle()
                bundle.putString("dimensionRatio", "H,1070:378")
                bundle.putInt("pictureId", R.mipmap.adults_sample_picture)

                val dialog = TopPictureDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "sampleDialog")
            }
            mBinding.minorsButton -> {
                val bundle = Bundle()
                bundle.putString("dimensionRatio", "H,1070:456")
                bundle.putInt("pictureId", R.mipmap.minors_sample_picture)

                val dialog = TopPictureDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "sampleDialog")
            }
            mBinding.introduceTextView -> {
                mBinding.checkBox.isChecked = !mBinding.checkBox.isChecked
            }
            mBinding.confirmButton -> {
                // Status 0 opens the confirm dialog, and 1 and 3 show a message. Any other value,
                // or null when photoFragment is missing, does nothing.
                when (photoFragment?.getUploadStatus()) {
                    0 -> {
                        val builder = DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager)
                        builder.content = "您确定要提交信息实名认证吗？"
                        builder.iconRes = R.mipmap.icon_tips_warning
                        builder.cancelText = "取消"
                        builder.confirmText = "确定"
                        builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
                        val tipsDialog = builder.show()
                        tipsDialog?.listener = object : DialogActionListener() {
                            override fun onConfirm() {
                                // The submission stops without a message if the presenter or its
                                // model is null.
                                val currentPresenter = this@OtherCertificateInputDataActivity.presenter ?: return
                                val model = currentPresenter.model ?: return
                                val inputView = currentPresenter.view
                                val params = LinkedHashMap<String, Any?>()
                                params["identityType"] = inputView.identityType
                                params["credentialsType"] = inputView.certificateType
                                params["realName"] = inputView.realName
                                params["idCardNumber"] = inputView.idCardNumber
                                // pics is the fragment's uploaded-URL string and is null when
                                // photoFragment is missing.
                                params["pics"] = inputView.pictures
                                // The reply is parsed as BaseResponse and passed to
                                // RealNameSubmitCallback, which handles navigation after success.
                                ApiRequest.request(
                                    model.activity,
                                    "/bike/user/overseas/realname",
                                    params,
                                    true,
                                    RealNameSubmitCallback(model),
                                    BaseResponse::class.java
                                )
                            }
                        }
                    }
                    1 -> {
                        AppUtils.showMessage("图片正在上传中，请稍后")
                    }
                    3 -> {
                        AppUtils.showMessage("图片上传失败，请重新上传")
                    }
                }
            }
        }
    }

    /**
     * Read live on every access without trimming, so whitespace-only input counts as non-empty in
     * updateConfirmButton.
     */
    override val realName: String
        get() = mBinding.nameEditText.text.toString()

    override val idCardNumber: String
        get() = mBinding.numberEditText.text.toString()

    override val pictures: String?
        get() = photoFragment?.getUploadedUrls()

    /**
     * Types are stored before setText, so the watcher fired by setText already sees them. A type
     * of 0 leaves its selector untouched. Otherwise option type - 1 is shown, e.g. certificateType
     * 2 shows the second certificate option.
     */
    override fun fillData(identityType: Int, certificateType: Int, name: String?, number: String?, list: ArrayList<FileUploadResponse>) {
        this.identityType = identityType
        this.certificateType = certificateType

        mBinding.nameEditText.setText(name)
        mBinding.numberEditText.setText(number)
        if (identityType > 0) {
            mBinding.identityTypeSelectorTextView.text = identityTypeOptions[identityType - 1]
            mBinding.identityTypeSelectorTextView.hint = ""
        }

        if (certificateType > 0) {
            mBinding.certificateTypeSelectorTextView.text = certificateTypeOptions[certificateType - 1]
            mBinding.certificateTypeSelectorTextView.hint = ""
        }
        photoFragment?.apply {
            adapter?.photos?.clear()
            adapter?.photos?.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Each edit in either field rechecks the button. The before and after callbacks do nothing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateConfirmButton()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Enables the button only when both types are non-zero, name and number are non-empty, the box
     * is ticked and at least seven photos exist. With six photos, or a missing photoFragment
     * counted as zero, it stays disabled.
     */
    fun updateConfirmButton() {
        if (identityType == DEFAULT_VALUE ||
            certificateType == DEFAULT_VALUE ||
            TextUtils.isEmpty(mBinding.nameEditText.text.toString()) || TextUtils.isEmpty(mBinding.numberEditText.text.toString()) ||
            !mBinding.checkBox.isChecked || (photoFragment?.adapter?.photos?.size ?: 0) < 7
        ) {
            mBinding.confirmButton.isEnabled = false
        } else {
            mBinding.confirmButton.isEnabled = true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
