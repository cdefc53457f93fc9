/*
 * Shows the user's contracts as a refreshable list with one row per order. The list pages through
 * SyvaNexPresenter: refreshData asks for a fresh list and loadMoreData for the next page. The
 * presenter's answer comes back through showContracts into dataList, which the adapter shares. A
 * tap on a row reports an action type, the order row and the contract within it. Type 0 checks
 * real-name status or opens a contract link, type 1 opens the invite-code dialog and type 2 opens
 * the download-link dialog. Every onResume starts a fresh refresh.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.callback.DialogCallback
import com.dalribex.mebikeapp.data.response.join.SyvaNexResponse
import com.dalribex.mebikeapp.dialog.CommonDialog
import com.dalribex.mebikeapp.feature.belletor.dialog.InputInviteCodeDialog
import com.dalribex.mebikeapp.feature.join.CopyDownloadUrlDialog
import app.base.ActivityPresenter
import app.syvanex.SyvaNexPresenter
import app.syvanex.SyvaNexView
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.ResourceUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ContractActivity : BaseRefreshActivity<Any, SyvaNexView>(), SyvaNexView {

    /**
     * Created in initData around dataList itself, so showContracts only has to change that list
     * and notify.
     */
    private var contractAdapter: ContractAdapter? = null
    /**
     * In the click callback, position indexes this list and itemPosition indexes the chosen
     * entry's contractInfos.
     */
    private val dataList = ArrayList<SyvaNexResponse.DataBean>()
    private var contractPresenter: SyvaNexPresenter? = null

    override fun getTitleText2(): String = "我的合同"

    /**
     * A refresh replaces the rows and anything else appends to them. With 10 rows shown, a page of
     * 10 leaves 20 rows when refresh is false and 10 rows when it is true.
     */
    override fun showContracts(data: ArrayList<SyvaNexResponse.DataBean>, refresh: Boolean) {
        if (refresh) {
            dataList.clear()
        }
        dataList.addAll(data)
        contractAdapter?.notifyDataSetChanged()
    }

    override fun initData() {
        // The view and provider are set here, before any request goes through the presenter.
        contractPresenter = SyvaNexPresenter(this).also {
            it.view = this
            it.provider = ActivityPresenter(this)
        }

        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        contractAdapter = ContractAdapter(this@ContractActivity, dataList,
                supportFragmentManager)
        recyclerview.adapter = contractAdapter
        val linearLayoutManager = LinearLayoutManager(this@ContractActivity)
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.setHasFixedSize(true)
        recyclerview.setBackgroundColor(ResourceUtil.getColor(R.color.background_color))
        val padding = ResourceUtil.dpToPx(10f)
        // Padding is 10dp on the left, top and right, with none at the bottom.
        recyclerview.setPadding(padding, padding, padding, 0)
        recyclerview.addItemDecoration(DividerItemDecoration(this@ContractActivity, 1,
                ResourceUtil.dpToPx(10f), R.color.background_color))

        contractAdapter?.listener = (object : ContractAdapter.OnItemClickListener {
            override fun onAction(type: Int, position: Int, itemPosition: Int) {
                // type picks the action; types other than 0, 1 and 2 do nothing.
                when (type) {
                    // 合同
                    0 -> if (dataList[position].authStatus == 0) {
                        // While authStatus is 0, no contract opens; confirming the alert opens the
                        // page IntentUtil.openPage selects with 2.
                        CommonDialog.showAlertDialog(this@ContractActivity, supportFragmentManager, "",
                                "请先完成实名认证", "立即认证", "",
                                R.mipmap.yellow_tips_icon, object : DialogCallback() {
                            override fun onCancel() {
                                super.onCancel()
                            }

                            override fun onConfirm() {
                                super.onConfirm()
                                IntentUtil.openPage(this@ContractActivity, 2, "")
                            }
                        })
                    } else {
                        // Status 1 or 2 opens the contract's url, status 0 opens its signUrl, and
                        // any other status does nothing.
                        if (dataList[position].contractInfos[itemPosition].status == 1 || dataList[position].contractInfos[itemPosition].status == 2) {
                            IntentUtil.openUrl(this@ContractActivity, "",
                                    dataList[position].contractInfos[itemPosition].url)
                        } else if (dataList[position].contractInfos[itemPosition].status == 0) {
                            IntentUtil.openUrl(this@ContractActivity, dataList[position].contractInfos[itemPosition].signUrl)
                        }
                    }
                    // 邀请码
                    1 -> {
                        // The dialog is tied to this order number and this contract's type through
                        // its arguments, which are set before show.
                        val inviteCodeDialog = InputInviteCodeDialog()
                        val bundle = Bundle()
                        bundle.putInt("intentType", 2)
                        bundle.putString("orderNo", dataList[position].orderNo)
                        bundle.putInt("type", dataList[position].contractInfos.get(itemPosition).type)
                        inviteCodeDialog.arguments = bundle
                        inviteCodeDialog.show(supportFragmentManager, "InputInviteCodeDialog")
                    }
                    // 下载地址
                    2 -> {
                        // The copy dialog gets only this contract's downUrl.
                        val copyDownloadUrlDialog = CopyDownloadUrlDialog()
                        val copyBundle = Bundle()
                        copyBundle.putString("downloadUrl", dataList[position].contractInfos[itemPosition].downUrl)
                        copyDownloadUrlDialog.arguments = copyBundle
                        copyDownloadUrlDialog.show(supportFragmentManager, "CopyDownloadUrlDialog")
                    }
                }
            }
        })
    }

    /**
     * Asks for the next page, which showContracts appends because refresh is false.
     */
    override fun loadMoreData() {
        contractPresenter?.requestContracts(false)
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        // initData must have run first: contractAdapter is null before that, and this cast does
        // not accept null.
        return contractAdapter as BaseCommonAdapter<Any?>
    }

    /**
     * Asks for a fresh list, which showContracts uses to replace every row.
     */
    override fun refreshData() {
        contractPresenter?.requestContracts(true)
    }

    /**
     * 重新加载数据
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads whenever the user comes back from a page,
        // dialog or link opened from here.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }
}
