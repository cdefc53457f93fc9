/*
 * Shows a list screen whose title depends on an integer "type" read from the launching intent. The
 * type stays 0 until beforeInit reads the extra, so a title taken before then uses the first
 * string.
 */
package com.dalribex.mebike.feature.exclusive.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.h
import com.scwang.smartrefresh.layout.d.c

class ExchangeDetailActivity : BaseActivity(), c {

    companion object {

    }

    /**
     * 0 selects the first title and any other value the second; a null intent or a missing extra
     * leaves it at 0.
     */
    private var type = 0
    private val dataList = ArrayList<Any>()
    private val adapter = ExchangeDetailAdapter(this, dataList, R.layout.item_exchange_detail)


    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun getTitleString(): String {
        // For example, a type of 2 falls to the else branch.
        return if (type == 0) {
            "免费换电"
        } else {
            "紧急换电"
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The safe call skips this setup if the layout has no view with this id.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            b(false)
            a(false)
        }

        findViewById<RecyclerView>(R.id.recyclerview)?.apply {
            layoutManager = LinearLayoutManager(this@ExchangeDetailActivity)
            // The activity-qualified reference is needed because inside apply a bare adapter names
            // the RecyclerView's own property.
            adapter = this@ExchangeDetailActivity.adapter
        }
    }

    override fun beforeInit() {
        super.beforeInit()
        val intent = getIntent()
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
    }

    override fun b(refreshLayout: h?) {

    }

}
