/*
 * Forwards each of the pager's three page-change callbacks unchanged to the MagicIndicator, so the
 * indicator follows scrolling, selection and scroll state. With a null indicator, every callback
 * does nothing.
 */
package indicator

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** Moves a tab indicator with its pager. */
class ViewPagerIndicatorListener(private val indicator: MagicIndicator?) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
