package teasing

import android.content.Context
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.mmuu.travel.client.R
import kotlinx.coroutines.internal.i_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class TabTitleAdapter(val activity: TeasingActivity) : vg.a_2() {
    override fun a(): Int {
        return activity.titles.size
    }

    override fun b(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setRoundRadius(i_2.a(context, 5.0).toFloat())
        indicator.setColors(e1.a_2.b(activity, R.color.text_first_color))
        indicator.setMode(1)
        indicator.setLineHeight(i_2.a(context, 5.0).toFloat())
        return indicator
    }

    override fun c(i: Int, context: Context): BadgePagerTitleView {
        val badgeView = BadgePagerTitleView(context)
        val titleView = ColorTransitionPagerTitleView(context)
        titleView.setNormalColor(e1.a_2.b(activity, R.color.text_third_color))
        titleView.setSelectedColor(e1.a_2.b(activity, R.color.text_first_color))
        titleView.setText(activity.titles[i])
        titleView.setTextSize(15f)
        titleView.setOnClickListener(ClickHandler(i, 0, activity))
        badgeView.setInnerPagerTitleView(titleView)
        return badgeView
    }

}
