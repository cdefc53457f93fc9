package joinrecord

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Loads the income or withdraw records of the join screens page by page.
 */
interface JoinRecordPresenter : BasePresenter2 {
    /** isLoadMore false reloads page 1; true asks for the next page. */
    fun loadRecords(isLoadMore: Boolean)
}
