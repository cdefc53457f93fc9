/*
 * Stores the bike's reported voice volume on the presenter and enables the volume setting. A
 * failure disables the setting, and a null response changes neither.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.company_personal.VolumeResponse

/**
 * The bike's current voice volume (0..100); the volume setting is offered once it is known.
 */
class VolumeRatioCallback(private val presenter: MireBexPresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
        presenter.view.setVolumeEnabled(false)
    }

    override fun onResult(data: Any?) {
        val response = data as VolumeResponse? ?: return
        presenter.volume = response.data
        presenter.view.setVolumeEnabled(true)
    }
}
