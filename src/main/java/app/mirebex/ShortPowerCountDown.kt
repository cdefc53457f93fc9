/*
 * CountDownTimer that ticks every 1000 ms and rewrites the riding fragment's short-power hint on
 * each tick; on finish it clears the presenter's reference to itself and disables the lock button.
 */
package app.mirebex

import android.os.CountDownTimer
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment

/**
 * Counts down the short-power time once a second. A title split in three parts gets the remaining
 * time (mm:ss) in its middle part; when it runs out the order state is refreshed.
 */
class ShortPowerCountDown(
    private val presenter: MireBexPresenter,
    millisInFuture: Long,
    private val titleParts: Array<String>
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val fragment = presenter.mireBexAreaView as MireBexFragment
        if (titleParts.size == 3) {
            // Whole seconds, rounded down: 65 400 ms left gives 65, which formatTime turns into
            // the text for the middle part.
            val time = MireBexPresenter.formatTime(presenter, (millisUntilFinished / 1000).toInt())
            fragment.showShortPowerHint(arrayOf(titleParts[0], time, titleParts[2]))
        } else {
            fragment.showShortPowerHint(titleParts)
        }
    }

    override fun onFinish() {
        presenter.shortPowerCountDown = null
        presenter.setLockButtonEnabled(false)
    }
}
