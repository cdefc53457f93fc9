/*
 * Routes callbacks from camera futures, image readers, list clicks, dialogs and Rx consumers to
 * per-screen actions. The integer kind given at construction picks the branch, and each branch
 * casts target to the type it expects. The same kind number means something different in each
 * method: kind 2 chains the CameraX initialisation future in apply but opens a user-center service
 * in onItemClick. The object holds nothing beyond kind and target, so every call reads current
 * data from the target. Where a branch casts target, a target of another type throws
 * ClassCastException.
 */
package app.callback

import android.app.Activity
import android.content.Intent

import androidx.camera.camera2.internal.Camera2Access
import androidx.camera.core.CameraX
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.CoreAccess
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.view.ViewAccess

import screen.ScreenUtils
import com.google.common.util.concurrent.ListenableFuture
import listener.ConfirmListener
import futures.FutureUtils
import listener.ClickListener
import app.util.Logger
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.util2.AppUtils
import app.util.CommonUtils

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.center.StrokeResponse
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse
import com.dalribex.mebikeapp.feature.login.VercodeDialog
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.usercenter.UserCenterFragment
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateFailedDialog
import com.dalribex.mebikeapp.feature.usercenter.mycards.CardDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.cards.CardsFragment
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.InputVerificationCodeFragment
import com.dalribex.mebikeapp.feature.usercenter.stroke.StrokeActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.WarningReturnCashDialog
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity
import com.dalribex.mebikeapp.widget.ShareView

/**
 * Shared listener implementation; [kind] selects which behaviour applies to [target].
 */
class ClickDispatcher(val kind: Int, val target: Any) : ClickListener, ConfirmListener, BaseCommonAdapter.OnItemClickListener, VercodeDialog.VercodeConfirmListener, AsyncFunction<Any?, Any?>, ImageReaderProxy.OnImageAvailableListener, io.reactivex.functions.Consumer<Any?> {

    /**
     * Returns the next future of a chain for each kind. Kinds 0 and 1 register a capture-result
     * listener on the camera control taken from the target and return that listener's future. Kind
     * 2 returns CameraX's initialisation future, and any other kind waits for the target's next
     * frame.
     */
    override fun apply(v: Any?): ListenableFuture<Any?> {
        when (kind) {
            0 -> {
                val focus = target
                // A null or false input skips the listener and completes at once with null, so the
                // chain continues without waiting on a capture result.
                val captured = v as Boolean?
                return if (captured == true) {
                    // This branch passes false to resultListener, while kind 1 passes true.
                    val listener = Camera2Access.resultListener(false)
                    Camera2Access.addCaptureResultListener(Camera2Access.taskCameraControl(focus), listener)
                    Camera2Access.resultFuture(listener) as ListenableFuture<Any?>
                } else {
                    FutureUtils.immediateFuture(null)
                }
            }

            1 -> {
                val reset = target
                // Unlike kind 0, this runs whatever the input value is.
                val listener = Camera2Access.resultListener(true)
                Camera2Access.addCaptureResultListener(Camera2Access.taskCameraControl(reset), listener)
                return Camera2Access.resultFuture(listener) as ListenableFuture<Any?>
            }

            2 -> {
                val provider = target as CameraX
                return provider.initializeFuture as ListenableFuture<Any?>
            }

            else -> {
                val finishHolder = target
                return ViewAccess.waitForNextFrame(finishHolder) as ListenableFuture<Any?>
            }
        }
    }

    /**
     * Maps a clicked position to an action for each kind; position indexes the target's own list,
     * so it must be within that list's size.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as UserCenterFragment
                // The item at position is cast to ServiceBean; an item of another type throws.
                fragment.onServiceItemClick(fragment.topItems[position] as UserCenterResponse.DataBean.ServiceBean)
            }

            4 -> {
                val fragment = target as CardsFragment
                val context = fragment.context
                val cardId = fragment.cardList[position].cardId
                val cardType = fragment.cardList[position].cardType
                // A fragment with no context gives null here, and the click is ignored.
                context?.let {
                    val intent = Intent(it, CardDetailsActivity::class.java)
                    // The extras are keyed "id" and "cardType"; the receiving activity must read
                    // these same keys.
                    intent.putExtra("id", cardId)
                    intent.putExtra("cardType", cardType)
                    it.startActivity(intent)
                }
            }

            else -> {
                val activity = target as StrokeActivity
                val list = activity.trips
                var bean: StrokeResponse.DataBean.TripsBean?
                if (!CommonUtils.isCollectionEmpty(list)) {
                    // The list is only indexed when it is non-empty; a null element at position
                    // makes the !! below throw.
                    bean = list[position] as StrokeResponse.DataBean.TripsBean?
                    if (bean!!.payStatus == -1) {
                        if (activity.checkPermission()) {
                            AppUtils.carType = bean.carType
                            // The order number is appended to an empty string to make it text, so
                            // a null orderNo becomes "null".
                            ActivityNavigator.navigateToPayOrder(activity, "" + bean.orderNo, bean.bikeId, bean.bikeLockType, bean.carType)
                        }
                    } else {
                        AppUtils.carType = bean.carType
                        ActivityNavigator.navigateToOrderDetail(activity, bean.orderNo)
                    }
                }
            }
        }
    }

    /**
     * Kind 0 takes the newest image from the reader and hands it to enqueueZslImage for the
     * target; any other kind forwards the whole reader to the target MetadataImageReader.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                val control = target
                try {
                    // A null image, meaning none is ready, is skipped. An IllegalStateException is
                    // logged and the frame is dropped rather than thrown to the caller.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        Camera2Access.enqueueZslImage(control, image)
                    }
                } catch (e: IllegalStateException) {
                    Logger.log(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
            }

            else -> {
                val metadata = target as MetadataImageReader
                CoreAccess.imageIncoming(metadata, imageReader)
            }
        }
    }

    /**
     * Ignores kind: the target must be an InputVerificationCodeFragment, and a null presenter
     * makes this do nothing.
     */
    override fun onResendCode() {
        val fragment = target as InputVerificationCodeFragment
        val presenter = fragment.presenter
        presenter?.sendCode(2, ScreenUtils.MOBILE)
    }

    /**
     * As an Rx consumer the emitted value is ignored; kind only chooses which dialog or view the
     * event acts on.
     */
    override fun accept(v: Any?) {
        when (kind) {
            0 -> {
                val dialog = target as InputDialog
                // The keyboard is hidden before the dialog is dismissed. The dialog's context must
                // be an Activity or the cast throws.
                ResourceUtils.hideKeyboard(dialog.context as Activity)
                dialog.dismiss()
                val callback = dialog.callback
                if (callback != null) {
                    callback.cancel()
                }
            }

            3 -> {
                val dialog = target as CertificateFailedDialog
                // All activities are finished through the dialog's context first, then the dialog
                // itself is dismissed.
                ActivityNavigator.finishAll(dialog.context)
                dialog.dismiss()
            }

            7 -> {
                val dialog = target as WarningReturnCashDialog
                val listener = dialog.leftClickListener
                if (listener != null) {
                    // The left-click listener must be a DispatchingListener whose target is a
                    // ReturnCashActivity. It is that activity's warningDialog that gets dismissed.
                    val returnCashActivity = (listener as DispatchingListener).target as ReturnCashActivity
                    val warningDialog = returnCashActivity.warningDialog
                    if (warningDialog != null) {
                        warningDialog.dismiss()
                    }
                }
            }

            8 -> {
                val shareView = target as ShareView
                // GONE hides the share view and also removes it from layout.
                shareView.visibility = android.view.View.GONE
            }

            else -> {
                // Any unlisted kind treats target as a one-argument function and calls it with
                // null.
                val callback = target as (Any?) -> Any?
                callback.invoke(null)
            }
        }
    }

    /**
     * Ignores kind: the target must be a MireBexFragment. Its presenter is reset, re-enabled and
     * only then reloaded.
     */
    override fun onConfirm() {
        val fragment = target as MireBexFragment
        fragment.presenter.reset()
        fragment.presenter.setEnabled(true)
        fragment.presenter.reload()
    }

}
