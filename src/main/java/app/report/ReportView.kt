package app.report

import com.dalribex.mebikeapp.base.BaseView

/**
 * The view exposes the report form's values through these getters.
 */
interface ReportView : BaseView<Any> {
    var bikeId: Int

    /** ReportPresenter gets its view in the constructor and never calls this. */
    override fun setPresenter(presenter: Any) {}

    /** The report type; nothing in app/report sends it, so a screen may keep this default. */
    fun getType(): Int = 0

    fun getCount(): Int

    /** The report's title; nothing in app/report sends it, so a screen without one may keep this default. */
    fun getReportTitle(): String = ""

    fun getRemark(): String

    fun getPhone(): String

    fun getImagesUrl(): String?
}
