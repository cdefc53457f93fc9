/*
 * Shows a status dialog that cannot be cancelled by an outside tap while a lock, unlock or
 * Bluetooth connect runs, then swaps the spinner for a success or failure result and closes
 * itself. setupViews reads the "type" argument and passes it to startOperation, which picks the
 * label and a duration in seconds, sizes the progress bar to it and starts an
 * OperationCountDownTimer for that many milliseconds. The caller reports the outcome through
 * showLockResult, showUnlockResult or showConnectFailed, and each of these closes the dialog 1000
 * ms later. countDownTimer is the shared state: startOperation replaces it and dismiss cancels it.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import com.dalribex.mebikeapp.databinding.DialogBluetoothConnectOperationStatusBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

//显示连接蓝牙 或者操作 （开锁/关锁）
class BluetoothConectOrOperationDialog :
    BaseViewBindingDialog<DialogBluetoothConnectOperationStatusBinding>() {

    /**
     * Operation code from the arguments, matched against the table above startOperation; it stays
     * 0 when there are no arguments or no "type" key.
     */
    var type = 0
    var countDownTimer: CountDownTimer? = null

    /**
     * These durations are in seconds: startOperation uses the value as the progress bar's max and
     * multiplies it by 1000 for the timer.
     */
    val networkDuration = 75
    val connectDuration = 6
    val bluetoothDuration = 10
    /**
     * Starts equal to bluetoothDuration and keeps its previous value if startOperation gets a code
     * missing from its table; the success paths fill the bar by setting progress to it.
     */
    var duration = 10

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupViews() {
        arguments?.let {
            type = it.getInt("type")
        }
        showLoading(true)
        startOperation(type)
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    //显示关锁结果
    fun showLockResult(status: Boolean) {
        // On success the bar jumps to its max, but here only on API 24 and up, while
        // showUnlockResult has no version check.
        if (status && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding!!.statusProgressBar.progress = duration
        }
        showLoading(false)
        if (status) {
            binding!!.statusTipsTv.text = "关锁成功"
            binding!!.statusTipsTv.setTextColor(ResourceUtils.getColor(R.color.color_1CDE9C))
            binding!!.statusIv.setBackgroundResource(R.mipmap.pic_success)
        } else {
            binding!!.statusTipsTv.text = "关锁失败"
            binding!!.statusTipsTv.setTextColor(ResourceUtils.getColor(R.color.color_E73828))
            binding!!.statusIv.setBackgroundResource(R.mipmap.pic_failed)
        }
        //延迟消失
        Handler().postDelayed({ dismiss() }, 1000)
    }

    //显示连接蓝牙失败
    fun showConnectFailed() {
        showLoading(false)
        binding!!.statusTipsTv.text = "连接失败"
        binding!!.statusTipsTv.setTextColor(ResourceUtils.getColor(R.color.color_E73828))
        binding!!.statusIv.setBackgroundResource(R.mipmap.pic_failed)

        //延迟消失
        Handler().postDelayed({ dismiss() }, 1000)
    }

    //显示 开锁结果
    fun showUnlockResult(status: Boolean) {
        if (status) {
            binding!!.statusProgressBar.progress = duration
        }
        showLoading(false)
        if (status) {
            binding!!.statusTipsTv.text = "开锁成功"
            binding!!.statusTipsTv.setTextColor(ResourceUtils.getColor(R.color.color_1CDE9C))
            binding!!.statusIv.setBackgroundResource(R.mipmap.pic_success)
        } else {
            binding!!.statusTipsTv.text = "开锁失败"
            binding!!.statusTipsTv.setTextColor(ResourceUtils.getColor(R.color.color_E73828))
            binding!!.statusIv.setBackgroundResource(R.mipmap.pic_failed)
        }
        //延迟消失
        Handler().postDelayed({ dismiss() }, 1000)

    }

    //显示加载
    //只处理加载中的图标与进度条 文字显示在startOperation处理
    fun showLoading(state: Boolean) {
        if (state) {
            binding!!.statusIv.visibility = View.INVISIBLE
            binding!!.statusProgressBar.visibility = View.VISIBLE
        } else {
            binding!!.statusIv.visibility = View.VISIBLE
            binding!!.statusProgressBar.visibility = View.INVISIBLE
        }
    }

    //执行操作
    //设置进度条最大值
    //设置倒计时
    //0:网络开锁 1/3/4:连接蓝牙 2/30:蓝牙开锁 5:网络关锁 6/40:蓝牙关锁
    fun startOperation(currentType: Int) {
        val temp = bluetoothDuration
        // Example: code 0 gives 75 s, so the bar's max is 75, progress starts at 1 and the timer
        // runs 75000 ms; codes 1, 3 and 4 give 6 s, and 2, 6, 30 and 40 give 10 s.
        when (currentType) {
            0 -> {
                binding!!.statusTipsTv.text = "正在执行网络开锁"
                duration = networkDuration
            }
            1 -> {
                binding!!.statusTipsTv.text = "正在执行连接蓝牙"
                duration = connectDuration
            }
            2 -> {
                binding!!.statusTipsTv.text = "正在执行蓝牙开锁"
                duration = temp
            }
            3 -> {
                binding!!.statusTipsTv.text = "正在执行连接蓝牙"
                duration = connectDuration
            }
            4 -> {
                binding!!.statusTipsTv.text = "正在执行连接蓝牙"
                duration = connectDuration
            }
            5 -> {
                binding!!.statusTipsTv.text = "正在执行网络关锁"
                duration = networkDuration
            }
            6 -> {
                binding!!.statusTipsTv.text = "正在执行蓝牙关锁"
                duration = temp
            }
            30 -> {
                binding!!.statusTipsTv.text = "正在执行蓝牙开锁"
                duration = temp
            }
            40 -> {
                binding!!.statusTipsTv.text = "正在执行蓝牙关锁"
                duration = temp
            }
        }

        binding!!.statusProgressBar.max = duration
        binding!!.statusProgressBar.progress = 1
        //设置倒计时
        val millis: Long = duration * 1000L
        //保证只有一个倒计时进行中
        if (countDownTimer != null) {
            countDownTimer?.let { it.cancel() }
            countDownTimer = null
        }

        // CountDownTimer.start() returns the timer itself, so the running instance is what gets
        // stored and later cancelled.
        countDownTimer = OperationCountDownTimer(millis, this).let { it.start() }
    }


    /**
     * The timer is cancelled before the dialog closes, so its callbacks cannot fire afterwards,
     * whether the close comes from a result's delayed dismiss or from elsewhere.
     */
    override fun dismiss() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        super.dismiss()
    }
}
