/*
 * Runs the two-step return of a rented bike for a host activity. getRequestReturnBikeInfo stores
 * the order number and fetches pre-return details. It then opens a dialog, and confirming that
 * dialog calls requestReturnBike with the chosen rent time and store. On success the dialog closes
 * and orderCallback runs. Both requests share the order number, one loading dialog and a
 * Main-thread coroutine scope. The helper registers itself on the given lifecycle: onStop hides
 * the loading dialog, and onDestroy cancels the scope and unregisters.
 */
package com.dalribex.energy.ui.rent.order

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import util.reportResultMessage
import app.util2.AppUtils
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.rent.RentPreRequestReturnBikeEntity
import com.dalribex.energy.ui.rent.mirebex.RentRequestReturnBikeDialog
import com.velnono.common.CommonApplication
import com.velnono.common.dialog.LoadingDialog
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RentRequestReturnBikeUtils(
    private val lifecycle: Lifecycle,
    fragmentActivity: BaseViewBindingActivity<*, *>
) : DefaultLifecycleObserver {

    private val activity: FragmentActivity = fragmentActivity
    private val repository = RentRepository()
    /**
     * The Main dispatcher lets dialogs be shown and dismissed right after each suspending request.
     * The Job is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * This is set only by getRequestReturnBikeInfo. Calling requestReturnBike before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderNo: String
    var orderCallback: Function0<Unit>? = null

    init {
        // Registering in init means onStop and onDestroy fire without the caller wiring anything.
        lifecycle.addObserver(this)
    }

    var returnBikeDialog: RentRequestReturnBikeDialog? = null

    //加载框
    private var loadingDialog: LoadingDialog? = null

    //显示加载弹出框
    private fun showLoading(tip: String = "") {
        // Both request paths null this field after dismissing, so each request normally builds a
        // fresh LoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.show()
        if (tip.isNotEmpty()) {
            // An empty tip leaves the dialog's own default hint text in place.
            loadingDialog?.hintView?.text = tip
        }
    }


    fun getRequestReturnBikeInfo(productId: Int, orderNo: String?) {
        // A null order number does nothing and keeps any earlier orderNo.
        orderNo ?: return
        this.orderNo = orderNo
        scope.launch {
            showLoading()
            val result = repository.rentPreRequestReturnBike(orderNo)
            // The loading dialog is cleared before branching, so it closes for every result code.
            loadingDialog?.dismiss()
            loadingDialog = null
            when {
                // Code -3 sends the app to its start screen and no dialog is shown.
                result.code == -3 -> {
                    CommonApplication.getInstance().openStartScreen()
                }

                result.code != 200 -> {
                    // Failures are reported only when the server sent a message, so a failure with
                    // no message passes silently.
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(
                            result, RetrofitHelper.getInstance().context
                        )
                    }
                }

                else -> {
                    // Null data skips the dialog entirely.
                    val data = result.data as RentPreRequestReturnBikeEntity?
                    data?.run {
                        val rentTime = rentTime
                        val surplusDuration = remainingTime
                        val address = store?.address
                        // A missing store is passed to the dialog as storeId 0.
                        val storeId = store?.storeId ?: 0
                        val storeName = store?.storeName
                        returnBikeDialog = RentRequestReturnBikeDialog().apply {
                            arguments = Bundle().apply {
                                putString("rentTime", rentTime)
                                putString("surplusDuration", surplusDuration)
                                putString("address", address)
                                putInt("productId", productId)
                                putInt("storeId", storeId)
                                putString("storeName", storeName)
                            }
                            // The dialog's confirmed rent time and store go straight to
                            // requestReturnBike, which reuses the orderNo stored above.
                            confirmCallback = { rentTime: String, storeId: Int ->
                                requestReturnBike(rentTime, storeId)
                            }
                            showDialog(this@RentRequestReturnBikeUtils.activity, "RentRequestReturnBikeDialog")
                        }
                    }
                }
            }
        }
    }


    //请求归还车辆(选择了网点)
    fun requestReturnBike(rentTime: String, storeId: Int) {
        scope.launch {
            showLoading()
            // This uses the orderNo stored by the last getRequestReturnBikeInfo call.
            val result = repository.rentRequestReturnBike(orderNo, rentTime, storeId)
            loadingDialog?.dismiss()
            loadingDialog = null
            when {
                result.code == -3 -> {
                    CommonApplication.getInstance().openStartScreen()
                }

                result.code != 200 -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.getInstance().context)
                    }
                }

                else -> {
                    // On success the server's message is shown, the return dialog closes, and the
                    // caller is notified.
                    AppUtils.showToast(result.message)
                    returnBikeDialog?.dismiss()
                    orderCallback?.invoke()
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        // Only the loading dialog is hidden here, and requests keep running. Their later dismiss
        // on a null field does nothing.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling the scope stops pending requests from touching dialogs after the host is
        // gone. Removing the observer drops this helper from the lifecycle.
        scope.cancel()
        lifecycle.removeObserver(this)
    }
}
