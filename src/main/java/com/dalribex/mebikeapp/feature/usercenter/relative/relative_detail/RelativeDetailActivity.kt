/*
 * Shows one relative card, fetched from "/bike/familyCard/info" by the id in the intent, with its
 * remark and a list of name/value rows. initData reads type and id, shows unbinding only for type
 * 0, and sends the request with a RelativeDetailCallback; showDetail is the view method that fills
 * the screen. Editing swaps the remark TextView for an EditText. Confirming a changed remark asks
 * in a dialog and posts "/bike/familyCard/updateRemark", and RemarkUpdateCallback then calls
 * resetRemarkView. Unbinding posts "/bike/familyCard/unbound" through DeleteRelativeCallback.
 * resetRemarkView and exitWithResult copy type 0 or 1 into RelativeListActivity.pendingTab; other
 * types leave it unchanged.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse
import com.dalribex.mebikeapp.databinding.ActivityRelativeDetailBinding
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import app.net.ApiRequest

class RelativeDetailActivity : BaseActivity(), RelativeDetailView {
    private var presenter: RelativeDetailPresenter? = null

    private var adapter: RelativeDetailAdapter? = null

    private lateinit var binding: ActivityRelativeDetailBinding
    /**
     * Current remark; confirmRenameTv sets it from the EditText before the dialog opens, so
     * getRemark2 returns the edited text for the update request.
     */
    private var remark: String = ""
    private var oldRemark: String= "" //编辑备注之前的备注值
    /**
     * Stays -1 when the intent has no "id"; the requests still send that value.
     */
    private var cardId: Int = -1
    /**
     * From the "type" extra: 0 enables unbinding, and 0 or 1 is copied to
     * RelativeListActivity.pendingTab.
     */
    private var type = -1

    /**
     * Handed to the adapter in initData, then refilled in place by showDetail before
     * notifyDataSetChanged.
     */
    val dataList = arrayListOf<RelativeDetailResponse.DataBean.ListBean>()

    override fun getRemark2(): String? {
        return remark
    }

    /**
     * Returns the remark row to display mode with the saved remark; runs after a successful update
     * and when confirm finds no change.
     */
    override fun resetRemarkView() {
        if (type==0){
            RelativeListActivity.pendingTab=0
        }
        if (type==1){
            RelativeListActivity.pendingTab=1
        }
        binding.remarkNameTv.text=remark
        binding.editRemarkIv.visibility = View.VISIBLE
        binding.confirmRenameTv.visibility = View.GONE
        binding.remarkNameTv.visibility = View.VISIBLE
        binding.remarkNameEt.visibility = View.GONE
    }

    /**
     * Same pendingTab rule as resetRemarkView, then closes the screen.
     */
    override fun exitWithResult() {
        if (type==0){
            RelativeListActivity.pendingTab=0
        }
        if (type==1){
            RelativeListActivity.pendingTab=1
        }
        finish()
    }

    override fun getCardId(): Int {
        return cardId
    }

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText(): String? = "亲友账号详情"

    override fun getLayoutResId(): Int {
        return R.layout.activity_relative_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityRelativeDetailBinding.bind(findViewById(R.id.parentView))
        presenter= RelativeDetailPresenter(this,this)

        intent?.let {
            type = it.getIntExtra("type", -1)
            cardId = it.getIntExtra("id", -1)
        }
        if (type==0){
            binding.removeBindTv.visibility = View.VISIBLE
        }
        adapter= RelativeDetailAdapter(this,dataList, R.layout.item_relative_detail)
        binding.relativeDetailRv.layoutManager=LinearLayoutManager(this)
        binding.relativeDetailRv.adapter=adapter

        // Registers the three views that setViewClick handles.
        debounceClick(1,binding.editRemarkIv)
        debounceClick(1,binding.confirmRenameTv)
        debounceClick(1,binding.removeBindTv)
        // 请求亲友账号详情
        presenter?.let {
            // The id comes back through the presenter's view via getCardId, so this must stay
            // after the intent is read; placed earlier, it would send -1.
            val id = it.view.getCardId()
            ApiRequest.postRequest(
                it.model.activity,
                "/bike/familyCard/info",
                hashMapOf<String, Any?>("id" to id),
                true,
                RelativeDetailCallback(it),
                RelativeDetailResponse::class.java
            )
        }
    }

    override fun showDetail(bean: RelativeDetailResponse.DataBean) {
        this.remark=bean.remark
        binding.remarkNameTv.text=remark

        // A null or empty list leaves the current rows as they are; a non-empty one replaces all
        // of them.
        bean.list?.let {
            if (it.size>0){
                dataList.clear()
                dataList.addAll(it)
                adapter?.notifyDataSetChanged()
            }

        }
    }

    override fun setPresenter(presenter: Any) {}

    override fun setViewClick(view: View?) {
        if (view == null) return
        when(view){
            binding.editRemarkIv->{//编辑备注
                // Saved so confirm can tell whether the text changed.
                oldRemark=binding.remarkNameTv.text.toString()
                binding.remarkNameEt.setText(oldRemark)
                binding.editRemarkIv.visibility = View.GONE
                binding.remarkNameTv.visibility = View.GONE
                binding.remarkNameEt.visibility = View.VISIBLE
                binding.confirmRenameTv.visibility = View.VISIBLE

            }
            binding.confirmRenameTv->{//确认编辑备注
                 remark=binding.remarkNameEt.text.toString()
                // TextUtils.equals compares content; unchanged text skips the dialog and the
                // request and just restores display mode.
                if (!TextUtils.equals(remark,oldRemark)){
                    // The update is posted from the dialog's cancelAction; edit mode stays until
                    // RemarkUpdateCallback calls resetRemarkView.
                    DoubleButtonDialogTwo.show(supportFragmentManager,"保存本次编辑吗？","不保存","保存").cancelAction = {
                        presenter?.let {
                            val id = it.view.getCardId()
                            val newRemark = it.view.getRemark2()
                            ApiRequest.postRequest(
                                it.model.activity,
                                "/bike/familyCard/updateRemark",
                                hashMapOf<String, Any?>("remark" to newRemark, "id" to id),
                                true,
                                RemarkUpdateCallback(it),
                                BaseResponse::class.java
                            )
                        }
                    }
                }else{
                    resetRemarkView()
                }

            }
            binding.removeBindTv->{//解绑
                // The unbind request for this card is posted only from confirmAction; the next
                // step is up to DeleteRelativeCallback.
                DoubleButtonDialogTwo.show(supportFragmentManager,"确认要解除绑定吗？","确认","再想想").confirmAction = {
                    presenter?.let {
                        val id = it.view.getCardId()
                        ApiRequest.postRequest(
                            it.model.activity,
                            "/bike/familyCard/unbound",
                            hashMapOf<String, Any?>("id" to id),
                            true,
                            DeleteRelativeCallback(it),
                            BaseResponse::class.java
                        )
                    }
                }
            }

        }
    }
}
