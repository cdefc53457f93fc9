/*
 * Supplies the tab strip of TeasingActivity, with one title per entry in activity.titles and a
 * rounded line indicator under the selected one. Each title is wrapped in a badge view. When
 * clicked, a title moves the activity's view pager to its index through ClickHandler kind 0.
 */
package teasing

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.mmuu.travel.client.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class TabTitleAdapter(val activity: TeasingActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return activity.titles.size
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // The corner radius and the line height are both 5 dp, so the ends of the line are fully
        // rounded.
        indicator.setRoundRadius(UIUtil.dip2px(context, 5.0).toFloat())
        indicator.setColors(ContextCompat.getColor(activity, R.color.text_first_color))
        indicator.setMode(1)
        indicator.setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
        return indicator
    }

    override fun getTitleView(context: Context, i: Int): BadgePagerTitleView {
        val badgeView = BadgePagerTitleView(context)
        val titleView = ColorTransitionPagerTitleView(context)
        // Titles fade between the third and first text colours as the pager scrolls. The selected
        // title takes the first colour, matching the indicator.
        titleView.setNormalColor(ContextCompat.getColor(activity, R.color.text_third_color))
        titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.text_first_color))
        titleView.setText(activity.titles[i])
        titleView.setTextSize(15f)
        titleView.setOnClickListener(ClickHandler(i, 0, activity))
        badgeView.setInnerPagerTitleView(titleView)
        return badgeView
    }

}
