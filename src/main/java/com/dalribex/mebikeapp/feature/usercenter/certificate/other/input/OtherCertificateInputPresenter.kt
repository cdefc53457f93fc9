/*
 * Fetches the previously submitted real-name data through the model and passes each field to the
 * view's fillData, so the form reopens with the earlier values in it.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.app.Activity
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.data.response.center.OtherCertificateDataResponse

/**
 * Loads what the user submitted before into [view]; the submit itself is posted by the activity
 * through [model].
 */
class OtherCertificateInputPresenter(activity: Activity, val view: OtherCertificateInputView) :
    BasePresenter(activity) {

    /**
     * Nullable and writable; once it is null, loadData does nothing.
     */
    var model: OtherCertificateInputModel? = OtherCertificateInputModel(activity)

    fun loadData() {
        val m = model ?: return
        // The request handle goes to addDisposable. The presenter's DataCallback is wrapped in
        // OtherCertificateDataCallback.
        addDisposable(m.loadSubmittedData(OtherCertificateDataCallback(DataCallback(this))))
    }

    /** Receives the data part of the reply and fills the form. */
    class DataCallback(private val presenter: OtherCertificateInputPresenter) : CommonUtils() {
        override fun onResult(data: Any?) {
            // A null bean stops here and the form stays as it is.
            val bean = data as OtherCertificateDataResponse.DataBean? ?: return
            // A missing picture list becomes an empty one, so fillData always receives a list.
            presenter.view.fillData(
                bean.identityType, bean.credentialsType, bean.realName, bean.idCardNumber,
                bean.pics ?: ArrayList<FileUploadResponse>()
            )
        }
    }
}
