/*
 * Declares a refresh-list activity typed on the join-record presenter and view whose hooks do
 * nothing: the title is empty and refresh, load-more and initialization leave the screen
 * unchanged.
 */
package com.dalribex.mebikeapp.feature.join.record

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import joinrecord.JoinRecordPresenter
import joinrecord.JoinRecordView

class JoinReActivity : BaseRefreshActivity<JoinRecordPresenter, JoinRecordView>() {

    override fun getTitleText2(): String {
        return ""
    }

    override fun refreshData() {

    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return null as BaseCommonAdapter<Any?>
    }

    override fun loadMoreData() {

    }

    override fun initData() {

    }

}
