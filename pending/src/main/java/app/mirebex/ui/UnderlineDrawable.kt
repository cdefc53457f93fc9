package app.mirebex.ui

import android.graphics.drawable.ColorDrawable
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import kotlinx.coroutines.internal.i_2

class UnderlineDrawable(val activity: ConfirmMireBex580Activity): ColorDrawable() {
    /**
     * Width comes from i_2.a for 15. Height stays the ColorDrawable default.
     */
    override fun getIntrinsicWidth() : Int {
        return i_2.a(activity,15.toDouble())
    }
}
