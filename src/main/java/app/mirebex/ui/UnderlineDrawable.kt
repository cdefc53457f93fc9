package app.mirebex.ui

import android.graphics.drawable.ColorDrawable
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import net.lucode.hackware.magicindicator.buildins.UIUtil

class UnderlineDrawable(val activity: ConfirmMireBex580Activity): ColorDrawable() {
    /**
     * Width is 15 dp in pixels. Height stays the ColorDrawable default.
     */
    override fun getIntrinsicWidth() : Int {
        return UIUtil.dip2px(activity,15.toDouble())
    }
}
