/*
 * Binds the join-record presenter and its View2 contract to the refresh base activity, passing its
 * adapter field to the base as a generic adapter; the title is empty, and loading, retry and
 * load-more have empty bodies.
 */
package com.dalribex.mebike.feature.join.record

import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BaseRefreshActivity

class JoinReActivity : BaseRefreshActivity<JoinRecordContract.Presenter, JoinRecordContract.View2>() {

    private var adapter: JoinRecordAdapter? = null
    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun loadData() {
    }

    override fun onRetry() {
    }

    override fun loadMore() {
    }

}
