/*
 * Shows a bottom-sheet dialog explaining why returning a bike failed and how to park it again. A
 * caller uses Factory.showDialog, which packs the failure type, an optional dispatch-button label
 * and an optional failure message into the fragment arguments. initViews reads those arguments and
 * picks the intro text, parking rule, button labels, picture and phone-button visibility by
 * failure type. onClick then runs the caller's callbacks before closing. Both callbacks are plain
 * properties, not arguments, so they must be set on the returned instance and are null in a
 * re-created fragment.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.dispatch.BundleUtils
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum
import com.dalribex.mebikeapp.databinding.DialogReturnAngleErrorBinding
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import html.HtmlUtils
import screen.ScreenUtils
import prefs.SpUtils

class ReturnAngleErrorDialog : BaseCompatDialogFragment(), View.OnClickListener {
    
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * 点击"继续还车"回调
     */
    var onReturnBikeClick: (() -> Unit)? = null

    /**
     * 点击"指派"回调（用于需要调度的还车失败类型）
     */
    var onDispatchClick: (() -> Unit)? = null

    /**
     * Assigned in onCreateView; initViews and onClick read it, so they depend on onCreateView
     * having run first.
     */
    lateinit var mViewBinding: DialogReturnAngleErrorBinding

    /**
     * Kept as a field because onClick checks it again to decide whether the dispatch callback
     * fires.
     */
    private  var dialogType: Int = ReturnFailedDialogTypeEnum.ANGLE_90.type // 默认还车失败类型


    override fun getDialogStyle() = R.style.BottomAnimateDialog

    override fun getDialogWidth(): Int = ScreenUtils.getScreenSize()[0]

    override fun getLayoutId() = R.layout.dialog_return_angle_error

    override fun initViews() {
       initParams()
       // 接收入参
       dialogType = arguments?.getInt("dialogType") ?: ReturnFailedDialogTypeEnum.ANGLE_90.type
       val dispatchValue = arguments?.getString("dispatchValue")
       val failureMsg = arguments?.getString("failureMsg")
        mViewBinding.dialogType = dialogType
        mViewBinding.executePendingBindings()
       mViewBinding.returnBikeButton.setOnClickListener(this)
       mViewBinding.driveAgainButton.setOnClickListener(this)
       mViewBinding.btnBackError.setOnClickListener(this)
       mViewBinding.btnClose.setOnClickListener(this)
       // Only a non-empty message replaces the intro text; it is shown in red, followed by a fixed
       // request to park as the picture shows.
       failureMsg?.takeIf { it.isNotEmpty() }?.run {
           mViewBinding.tvReturnBikeFailIntroduce.text = HtmlUtils.fromHtml("<font color='#E73828'>${this}</font>请按照示意图停放车辆哦")
       }
        // Types are grouped by sensor: the two RFID types, the two CAMERA types, the four AI photo
        // types, and every other type (for example ANGLE_90), which gets the kerb-perpendicular
        // rule.
        val tvRuleShow =
            if (dialogType == ReturnFailedDialogTypeEnum.RFID.type || dialogType ==
                ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type
            )
                "请停放至市政府规划的停车位：<font color='#E73828'>踏板底部对准地面感应设备，垂直摆放，听到语音提示后可立即还车"
            else if (dialogType == ReturnFailedDialogTypeEnum.CAMERA.type || dialogType ==
                ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type
            )
                "请停放至市政府规划的停车位：<font color='#E73828'>车头对准地面感应设备，垂直摆放，听到语音提示后可立即还车"
            else if (dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE.type
                || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type
                || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type
                || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_FOUR_COLOR.type
            )
                "请停放至市政府规划的停车位：<font color='#E73828'>车身垂直地面停车线"
            else
                "请停放至市政府规划的停车位：<font color='#E73828'>车身与马路边缘垂直"
        mViewBinding.tvBikeParkingRule.text = HtmlUtils.fromHtml(tvRuleShow)
        // Only these three types relabel the return button; every other type keeps the layout's
        // label.
        if (dialogType == ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type
            || dialogType == ReturnFailedDialogTypeEnum.CAMERA.type
            || dialogType == ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type
        ){
            mViewBinding.returnBikeButton.text = resources.getString(R.string.
            already_standard_put_continue_return_bike)
        }



       // An empty or missing value keeps the layout's label; the factory never stores a blank
       // value.
       dispatchValue?.takeIf { it.isNotEmpty() }?.run {
           mViewBinding.driveAgainButton.text = this
       }
        //AI拍照还车失败：显示对应示意图，隐藏客服电话按钮
        if (dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE.type
            || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type
        ) {
            // The two AI photo types and the two four-colour AI types each get their own picture
            // and hide the customer-service call button.
            mViewBinding.ivTip.setImageResource(R.mipmap.ai_take_photo_return_error_pic)
            mViewBinding.btnBackError.visibility = View.GONE
        } else if (
            dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_FOUR_COLOR.type
            || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type
        ) {
            mViewBinding.ivTip.setImageResource(R.mipmap.ai_take_photo_return_error_four_color_pic)
            mViewBinding.btnBackError.visibility = View.GONE
        }else{
        // For the remaining types, CAMERA and CAMERA_NEED_DISPATCH load the camera picture, and
        // any other type, such as ANGLE_90, loads the angle picture.
        val  res = if (ReturnFailedDialogTypeEnum.CAMERA.type == dialogType
            ||  ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type == dialogType
            ) {R.raw.camera_return
        } else {
            R.raw.return_angle
        }
            AppUtils.loadRawImage(res, mViewBinding.ivTip)
        }
   }

    /**
     * Every branch closes the dialog after its action. dismissAllowingStateLoss does not throw if
     * the host's state was already saved.
     */
    override fun onClick(view: View) {
        when (view) {
            mViewBinding.returnBikeButton -> {
                onReturnBikeClick?.invoke()
                dismissAllowingStateLoss()
            }
            mViewBinding.driveAgainButton -> {
                // Only the four NEED_DISPATCH types run onDispatchClick. For example, the RFID
                // type just closes the dialog.
                if(dialogType == ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type
                    || dialogType == ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type
                    || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type
                    || dialogType == ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type
                ){
                    onDispatchClick?.invoke()
                }
                dismissAllowingStateLoss()
            }
            mViewBinding.btnBackError -> {
                // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
                // the built-in number.
                val phone = SpUtils.getString("servicePhone")
                ActivityNavigator.callPhone(
                    activity,
                    if (TextUtils.isEmpty(phone)) "400-000-0000" else phone
                )
                dismissAllowingStateLoss()
            }
            mViewBinding.btnClose -> {
                dismissAllowingStateLoss()

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-title feature must be requested before the window gets its content, so it comes
        // before inflation here.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mViewBinding = DialogReturnAngleErrorBinding.inflate(inflater)
        return mViewBinding.root
    }

    /**
     * 静态工厂方法
     *
     * @param fragmentManager FragmentManager
     * @param dialogType 弹窗类型（ReturnFailedDialogTypeEnum 的 type 值）
     * @param dispatchValue 重新指派按钮文案
     * @param failureMsg 错误信息
     * @return ReturnAngleErrorDialog 实例
     */
    object Factory {
        /**
         * A blank dispatchValue or an empty or null failureMsg is left out of the Bundle, so
         * initViews keeps the layout's default text. The instance is returned so that callers can
         * attach the click callbacks after show is called.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            dialogType: Int,
            dispatchValue: String = "",
            failureMsg: String? = "",
        ): ReturnAngleErrorDialog {
            val dialog = ReturnAngleErrorDialog()
            val args = BundleUtils.bundleOf("dialogType", dialogType)
            if (dispatchValue.isNotBlank()) {
                args.putString("dispatchValue", dispatchValue)
            }
            failureMsg?.takeIf { it.isNotEmpty() }?.let {
                args.putString("failureMsg", it)
            }
            dialog.arguments = args
            dialog.show(fragmentManager, "ReturnAngleErrorDialog")
            return dialog
        }
    }
}
