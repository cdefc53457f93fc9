/*
 * A two-way contract: the screen supplies the maintenance id to request with, then receives the
 * parsed detail bean to display.
 */
package app.shopping.repair

import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse

/**
 * The repair detail screen: it supplies the maintenance id and shows the loaded detail.
 */
interface RepairDetailView {
    fun getMaintainId(): Int

    fun showRepairDetail(detail: ShoppingRepailDetailResponse.DataBean)
}
