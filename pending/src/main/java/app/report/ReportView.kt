package app.report

import com.dalribex.mebikeapp.base.BaseView

/**
 * The view exposes the report form's values through these getters.
 */
interface ReportView : BaseView<Any> {
    var bikeId: Int

    fun getType(): Int

    fun getCount(): Int

    fun getReportTitle(): String

    fun getRemark(): String

    fun getPhone(): String

    fun getImagesUrl(): String?
}
