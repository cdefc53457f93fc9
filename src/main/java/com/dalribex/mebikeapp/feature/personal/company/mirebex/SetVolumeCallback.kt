/*
 * After the volume instruction is accepted, stores the slider ratio as the presenter's volume and
 * shows the server message. A failure only shows a toast and keeps the old volume.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse

/**
 * The new voice volume was sent to the bike: it becomes the presenter's volume.
 */
class SetVolumeCallback(private val presenter: MireBexPresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
        presenter.view.showToast(message)
    }

    override fun onResult(data: Any?) {
        presenter.volume = (presenter.view.getVolumeRatio() * 100).toInt()
        presenter.view.showToast((data as SendBoxInstructResponse?)?.message)
    }
}
