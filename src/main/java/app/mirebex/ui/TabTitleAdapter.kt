/*
 * Supplies MagicIndicator's CommonNavigator with one title per entry of the activity's tabTitles
 * and a rounded line indicator. Each title is a ColorTransitionPagerTitleView wrapped in a
 * BadgePagerTitleView, and clicks go to a ClickDispatcher built from the tab index and the
 * activity. Only the tab at index 1 gets a badge, a small text view placed by the title's
 * top-right corner.
 */
package app.mirebex.ui

import android.content.Context
import androidx.core.content.ContextCompat
import android.widget.TextView
import app.click.ClickDispatcher
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import com.mmuu.travel.client.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class TabTitleAdapter(activity:ConfirmMireBex580Activity) : CommonNavigatorAdapter(){
    /**
     * Used as the Context for colours and as the source of tabTitles, which getCount and
     * getTitleView read on each call.
     */
    val activity: ConfirmMireBex580Activity

    init {
        this.activity=activity
    }
    override fun getCount(): Int {
        // Tab count. getTitleView is called with indexes below this, so tabTitles must not change size while
        // shown.
        return activity.tabTitles.size
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // The indicator uses the same colour as the selected title text.
        indicator.setColors(ContextCompat.getColor(activity, R.color.text_first_color))
        indicator.setMode(1)
        // Radius is passed as a plain float, not converted from dp like the paddings below.
        indicator.setRoundRadius(3f.toFloat())
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): BadgePagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        // The title colour moves between these two values as the pager scrolls.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.text_first_color_75))
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.text_first_color))
        simplePagerTitleView.text = activity.tabTitles[index]
        simplePagerTitleView.textSize = 18f
        simplePagerTitleView.paint.isFakeBoldText = true
        simplePagerTitleView.setOnClickListener(ClickDispatcher(index, activity))

        if (index == 1) {
            // The 20 dp side padding is converted per screen: at density 3.0, dip2px gives 60 px
            // on each side.
            simplePagerTitleView.setPadding(UIUtil.dip2px(context, 20.toDouble()), 0, UIUtil.dip2px(context, 20.toDouble()), 0)// 预留出右边的位置来放置badge

            val bView = TextView(context)
            bView.text = "推荐"
            bView.setTextColor(ContextCompat.getColor(activity, R.color.white_color))
            bView.setBackgroundResource(R.drawable.shape_round_e73828)
            bView.textSize = 9f
            bView.setPadding(UIUtil.dip2px(context, 3.toDouble()), 0, UIUtil.dip2px(context, 3.toDouble()), 0)

            badgePagerTitleView.setBadgeView(bView)

            // Offsets of -5 dp from the content's right and top anchors place the badge by the
            // title's top-right corner.
            badgePagerTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 5.toDouble())) //提示框的位置

            badgePagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 5.toDouble())) //提示框的位置
        }

        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
        // Keeps the badge visible when its tab is selected.
        badgePagerTitleView.isAutoCancelBadge = false

        return badgePagerTitleView
    }
}
