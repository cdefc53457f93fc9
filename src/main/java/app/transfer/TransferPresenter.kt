package app.transfer

import android.app.Activity
import app.base.ActivityPresenter
import com.dalribex.mebikeapp.base.BasePresenter

class TransferPresenter(activity: Activity?) : BasePresenter(activity) {

    @JvmField
    var view: TransferView?
    @JvmField
    var model: ActivityPresenter?

    init {
        // Both stay null until a caller assigns them; nothing here sets them.
        view = null
        model = null
    }
}
