/*
 * Shows one relative account's detail: a remark name that can be edited in place, a list of
 * entries and, for type 0 only, an unbind button. onInitView reads type and id from the intent
 * that Launcher.start builds, attaches the adapter to the relatives list and asks the presenter
 * for the detail, which arrives in showDetail. Confirming an edit either restores the plain view
 * when the text is unchanged or asks in a dialog before presenter saveRemark. showRemarkView and
 * onUnbindSuccess both call refreshRelativeList, which uses type to mark a tab of
 * RelativeListActivity for reload.
 */
package com.dalribex.mebike.feature.usercenter.relative.relative_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.response.center.relative.RelativeDetailResponse.DataBean
import com.dalribex.mebike.data.response.center.relative.RelativeDetailResponse.DataBean.ListBean
import com.dalribex.mebike.dialog.ConfirmDialog
import com.dalribex.mebike.feature.usercenter.relative.relative_list.RelativeListActivity

class RelativeDetailActivity : BaseActivity(), RelativeDetailContract.RelativeDetailView {
    var presenter: RelativeDetailPresenter? = null
    private var adapter: RelativeDetailAdapter? = null
    /**
     * The current remark: set from the loaded detail, then overwritten by the edit field on
     * confirm, before any save, so showPermissionSettingsDialog returns the edited text.
     */
    private var remark = ""

    // 草稿备注
    private var draftRemark = ""
    /**
     * Stays -1 when the intent carries no "id" extra.
     */
    private var relativeId = -1
    override fun getLayoutResId(): Int {
        return R.layout.activity_relative_detail
    }

    /**
     * Stays -1 without a "type" extra; 0 shows the unbind button, and 0 or 1 picks which list tab
     * refreshRelativeList marks.
     */
    private var type = -1
    /**
     * The adapter is built over this list, and showDetail refills it in place with clear and
     * addAll before calling adapter refresh.
     */
    private var relatives = ArrayList<ListBean>()
    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * Returns relativeId as read in onInitView, or -1.
     */
    override fun showGpsSettingsDialog(): Int {
        return relativeId
    }

    override fun getTitleString(): String {
        return "亲友账号详情"
    }

    override fun onCallbackReady(callback: RelativeDetailContract.RelativeDetailCallback?) {}

    override fun showPermissionSettingsDialog(): String {
        return remark
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        presenter = RelativeDetailPresenter(this, this)
        if (intent != null) {
            type = intent.getIntExtra("type", -1)
            relativeId = intent.getIntExtra("id", -1)
        }
        // Only type 0 makes removeBindTv visible; for other types it keeps the visibility from the
        // layout.
        if (type == 0) {
            findViewById<View>(R.id.removeBindTv).visibility = View.VISIBLE
        }
        adapter = RelativeDetailAdapter(this, relatives)
        findViewById<RecyclerView>(R.id.relativeDetailRv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.relativeDetailRv).adapter = adapter
        val span = 1
        clickWithDelay(findViewById(R.id.editRemarkIv), span)
        clickWithDelay(findViewById(R.id.confirmRenameTv), span)
        clickWithDelay(findViewById(R.id.removeBindTv), span)
        // Requested after the adapter is attached, so showDetail has a list and adapter to fill.
        presenter?.requestDetail()
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v === findViewById<View>(R.id.editRemarkIv)) {
            // The shown text is saved as the draft so that confirm can tell whether anything
            // changed.
            draftRemark = findViewById<TextView>(R.id.remarkNameTv).text.toString()
            findViewById<EditText>(R.id.remarkNameEt).setText(draftRemark)
            findViewById<ImageView>(R.id.editRemarkIv).visibility = View.GONE
            findViewById<TextView>(R.id.remarkNameTv).visibility = View.GONE
            findViewById<EditText>(R.id.remarkNameEt).visibility = View.VISIBLE
            findViewById<TextView>(R.id.confirmRenameTv).visibility = View.VISIBLE
        } else if (v === findViewById<View>(R.id.confirmRenameTv)) {
            remark = findViewById<EditText>(R.id.remarkNameEt).text.toString()
            // Unchanged text just restores the plain view: no dialog and no save request, though
            // showRemarkView still marks the list tab.
            if (TextUtils.equals(remark, draftRemark)) {
                showRemarkView()
                return
            }
            val dialog = ConfirmDialog.builder.show(supportFragmentManager, "保存本次编辑吗？", "不保存", "保存")
            // Only the save button starts a request; remark already holds the new text when the
            // presenter runs.
            dialog.setOnSaveListener { presenter?.saveRemark() }
        } else if (v === findViewById<View>(R.id.removeBindTv)) {
            val dialog = ConfirmDialog.builder.show(supportFragmentManager, "确认要解除绑定吗？", "确认", "再想想")
            // Unbind starts only from the dialog's confirm button; onUnbindSuccess then marks the
            // list tab and closes the screen.
            dialog.setOnConfirmListener { presenter?.unbind() }
        }
    }

    override fun showRemarkView() {
        refreshRelativeList()
        findViewById<TextView>(R.id.remarkNameTv).text = remark
        findViewById<ImageView>(R.id.editRemarkIv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.confirmRenameTv).visibility = View.GONE
        findViewById<TextView>(R.id.remarkNameTv).visibility = View.VISIBLE
        findViewById<EditText>(R.id.remarkNameEt).visibility = View.GONE
    }

    /**
     * remark is always updated, but a null or empty list returns early and leaves the entries
     * shown before.
     */
    override fun showDetail(data: DataBean) {
        remark = data.remark
        findViewById<TextView>(R.id.remarkNameTv).text = remark
        if (data.list == null || data.list.size <= 0) {
            return
        }
        relatives.clear()
        relatives.addAll(data.list)
        adapter?.refresh()
    }

    override fun onUnbindSuccess() {
        // The list screen reloads the tab when it shows again after this screen closes.
        refreshRelativeList()
        finish()
    }

    fun refreshRelativeList() {
        // Only types 0 and 1 mark a tab of the list for reload. Any other type, including -1, does nothing.
        if (type == 0) {
            RelativeListActivity.setPendingPage(0)
        }
        if (type == 1) {
            RelativeListActivity.setPendingPage(1)
        }
    }

    /**
     * The extra keys "type" and "id" must match the ones read in onInitView.
     */
    companion object Launcher {
        fun start(type: Int, id: Int, activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, RelativeDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }
}
