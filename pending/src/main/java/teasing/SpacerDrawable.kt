package teasing

import android.graphics.drawable.ColorDrawable
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import kotlinx.coroutines.internal.i_2

class SpacerDrawable(val activity: TeasingActivity) : ColorDrawable() {
    override fun getIntrinsicWidth(): Int {
        return i_2.a(activity, 30.0)
    }
}
