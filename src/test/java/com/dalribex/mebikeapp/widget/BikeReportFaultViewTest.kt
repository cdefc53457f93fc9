/*
 * Builds the fault report view with no host and follows the code getCode() gives as the selection
 * changes. It starts as "37", becomes "46" after the bike_frame button (selectIndex 3), "46,43"
 * after grid cell 1 is clicked, and "43" after cell 0 is clicked. The grid is measured and laid
 * out by hand, because a view outside a window is never laid out and only laid-out rows have view
 * holders.
 */
package com.dalribex.mebikeapp.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BikeReportFaultViewTest {
    @Test
    fun partButtonsChooseTheCategoryAndCellsToggleItsQuestions() {
        val view = BikeReportFaultView(RuntimeEnvironment.getApplication())
        assertEquals("37", view.getCode())
        view.findViewById<View>(R.id.bike_frame).performClick()
        assertEquals(3, view.selectIndex.get())
        assertEquals("46", view.getCode())
        val grid = view.findViewById<RecyclerView>(R.id.failure_location_recycler_view)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("46,43", view.getCode())
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("43", view.getCode())
    }
}
