/*
 * A drawable, transparent by default, whose only size is a 30 dp intrinsic width converted to
 * pixels for the activity.
 */
package teasing

import android.graphics.drawable.ColorDrawable
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil

class SpacerDrawable(val activity: TeasingActivity) : ColorDrawable() {
    override fun getIntrinsicWidth(): Int {
        return UIUtil.dip2px(activity, 30.0)
    }
}
