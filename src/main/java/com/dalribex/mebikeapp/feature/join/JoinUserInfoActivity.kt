/*
 * Collects a name and phone number for a join intention and submits them. initData prefills both
 * fields from the "name" and "phone" extras. After checkInput passes, the OK button sends the
 * field texts through JoinCommitRequest, along with joinType and payChannel, which both stay 0
 * here. A non-null response opens the join success screen with 0 and closes this one, and failures
 * show the server message as a toast. The returned Disposable is kept so that onDestroy can
 * dispose of a request that has not finished.
 */
package com.dalribex.mebikeapp.feature.join

import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.callback.HttpCallback
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.join.JoinCommitResponse
import com.dalribex.mebikeapp.feature.join.buy.JoinCommitRequest
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.ToastUtil
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_join_userinfo.*

class JoinUserInfoActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_join_userinfo
    }

    // Holds the pending commit request. It is set from the value commit returns and cleared in
    // onDestroy.
    private var disposable: Disposable?=null

    private var joinType = 0
    private var payChannel = 0
    private var userName = ""
    private var userPhone = ""

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        intent?.run {
            userName = getStringExtra("name") ?: ""
            userPhone = getStringExtra("phone") ?: ""
        }
        debounceClick(1, joinUserinfoOkTv)
        joinUserinfoNameEt.setText(userName)
        joinUserinfoPhoneEt.setText(userPhone)
    }



    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when(view){
            joinUserinfoOkTv->{
                // A true result means a field is empty and a hint was already shown, so no request
                // is sent.
                if (checkInput()) return
                // Sends the current field texts rather than the intent extras, so whatever the
                // user edited is what gets submitted.
                JoinCommitRequest(this).commit(joinUserinfoNameEt.text.toString(),
                    joinUserinfoPhoneEt.text.toString(),
                    joinType,
                    payChannel,
                    object : HttpCallback<JoinCommitResponse>() {
                        override fun onSuccess(response: JoinCommitResponse?) {
                            super.onSuccess(response)
                            // Inside run, this refers to the response, hence the explicit activity
                            // reference. A null response leaves the screen open and shows no
                            // message.
                            response?.run {
                                IntentUtil.toJoinSuccess(this@JoinUserInfoActivity,0)
                                finish()
                            }
                        }

                        override fun onFail(code: Int, message: String?) {
                            super.onFail(code, message)
                            // Failures are routed to onError with code -1, so both paths end in
                            // the same toast of the message.
                            onError(-1, message)
                        }

                        override fun onError(code: Int, message: String?) {
                            super.onError(code, message)
                            ToastUtil.show(this@JoinUserInfoActivity,message)
                        }
                    }).also {
                      disposable = it
                }
            }
        }
    }

    /** Shows a hint and returns true when the name or phone field is empty. */
    fun checkInput(): Boolean {
        if (joinUserinfoNameEt.text.toString().isEmpty()){
            ToastUtil.show(this,"请输入您的姓名")
            return true
        }
        if (joinUserinfoPhoneEt.text.toString().isEmpty()){
            ToastUtil.show(this,"请输入您的手机号")
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes a request that is still pending so its result is no longer delivered to a
        // destroyed screen, then drops the reference.
        if (null != disposable && disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }
}
