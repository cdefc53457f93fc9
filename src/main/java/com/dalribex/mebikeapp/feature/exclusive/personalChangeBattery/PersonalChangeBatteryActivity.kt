/*
 * Opens or closes a bike's battery compartment, trying Bluetooth first and falling back to the
 * presenter's submit call. A click records operationCode and, when Bluetooth is usable, builds
 * commandBytes and shows a loading dialog. The command is written at once if bleDevice is already
 * connected; otherwise a scan finds the device by name, connects, enables notifications, then
 * writes. The notified reply decides success. Scan, connect, write, disconnect and reply failures
 * all end in presenter.submit(operationCode). The loading dialog's visibility marks an operation
 * in progress for the connection callbacks.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.buletooth.BleCommandBuilder
import com.dalribex.mebikeapp.buletooth.BleProtocol
import com.dalribex.mebikeapp.buletooth.BleProtocolImpl
import com.dalribex.mebikeapp.buletooth.BleStatusChecker
import com.dalribex.mebikeapp.dialog.LoadingDialog4
import com.dalribex.mebikeapp.dialog.TipsDialog
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtil
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig

class PersonalChangeBatteryActivity : BaseActivity(), PersonalChangeBatteryContract.PersonalChangeBatteryView {

    /**
     * Read from the intent in initData and handed to the presenter through getBikeId.
     */
    private var bikeId: Int = 0
    /**
     * Any nonzero value makes the close-compartment button visible.
     */
    private var isLock: Int = 0
    /**
     * Created lazily by findViewCached and maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View>? = null

    private var tipsDialog: TipsDialog? = null      //点左右提示

    private var loadingDialog: LoadingDialog4? = null

    private var presenter: PersonalChangeBatteryContract.PersonalChangeBatteryPresenter? = null

    private var bleDevice: BleDevice? = null
    /**
     * Set by buildCommand before any send; every write sends these bytes as they are.
     */
    private var commandBytes: ByteArray? = null
    /**
     * Set to 1 when the notified status byte is zero, otherwise 0.
     */
    private var notifyResult: Int = 0
    /**
     * "H" for open and "HC" for close, chosen on click and reused by every fallback submit and by
     * the notify handler.
     */
    private var operationCode = ""
    private var lockDesc: String? = ""

    companion object Launcher {
        /**
         * @param mContext
         * @param bikeId   共享单车编号
         */
        fun launch(mContext: Context, bikeId: Int, isLock: Int, lockDesc: String?) {
            // These extra keys must match the ones read in initData.
            val bundle = Bundle()
            bundle.putInt("bikeId", bikeId)
            bundle.putInt("isLock", isLock)
            bundle.putString("lockDesc", lockDesc)
            val intent = Intent(mContext, PersonalChangeBatteryActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the BleManager singleton's connections; initData initializes it again each time
        // the activity is created.
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()

    }

    override fun getLayoutResId(): Int = R.layout.activity_personal_change_battery

    override fun initData(savedInstanceState: Bundle?) {
        bikeId = intent.getIntExtra("bikeId", 0)
        isLock = intent.getIntExtra("isLock", 0)
        lockDesc = intent.getStringExtra("lockDesc")
        presenter = PersonalChangeBatteryPresenterImpl(this, this)
        titleText = "电池仓控制"
        setToolbarColor(R.color.white_color)
        // setViewClick below tells the two buttons apart by comparing the clicked view with these
        // same cached instances.
        debounceClick(1, findViewCached(R.id.openCompartmentsButton) as TextView)
        debounceClick(1, findViewCached(R.id.closeCompartmentsButton) as TextView)

        if (isLock != 0) {
            (findViewCached(R.id.closeCompartmentsButton) as TextView).visibility = View.VISIBLE
        }

        // BleManager is initialized with the application context before it is configured: 3
        // reconnect attempts 3000 ms apart, a 3000 ms connect timeout and a 10000 ms operation
        // timeout.
        BleManager.getInstance().init(application)
        BleManager
                .getInstance()
                .enableLog(true)
                .setReConnectCount(3, 3000)
                .setConnectOverTime(3000)
                .setOperateTimeout(10000)


        // Started last, once BleManager is configured.
        presenter?.start()
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == findViewCached(R.id.openCompartmentsButton)) {
            operationCode = "H"
            // Bluetooth counts as ready only if the presenter has a nonempty device name and
            // Bluetooth is both supported and enabled.
            if (isBluetoothReady){
                // Command 3 opens the compartment; the bytes are stored before either send path
                // runs.
                buildCommand(3)
                showLoading()
                // A device still connected from an earlier operation gets the write immediately,
                // with no scan or notify setup.
                if (isDeviceConnected) {
                    sendCommand()
                } else {
                    // Starts the scan, connect, notify and write chain.
                    showPermissionSettingsDialog()
                }
            }else{
                // Without Bluetooth the open request goes only through the presenter, followed by
                // a status request.
                presenter?.submit("H")
                presenter?.requestStatus()
            }


        } else if (view == findViewCached(R.id.closeCompartmentsButton)) {
            operationCode = "HC"
            if (isBluetoothReady){
                // Command 4 closes the compartment.
                buildCommand(4)
                showLoading()
                if (isDeviceConnected) {
                    sendCommand()
                } else {
                    showPermissionSettingsDialog()
                }
            }else{
                // Unlike the open path, no status request follows.
                presenter?.submit("HC")
            }

        }
    }

    override fun getBikeId(): Int {
        return bikeId
    }

    override fun initToolbar(): Boolean {
        return true
    }

    override fun showLeftRightTips(operation: String, tips: String?) {
        if (TextUtils.equals(operation, "H")) {
            // The dialog is built again when missing or when its inner dialog is null; its message
            // comes from the lockDesc field.
            if (tipsDialog == null || tipsDialog?.dialog == null) {
                val manager = supportFragmentManager
                tipsDialog = TipsDialog.Builder.show(manager, null, lockDesc, R.mipmap.yellow_tips_icon)
            }

            // Shown only when not already added, so the same fragment is never added twice.
            if (tipsDialog?.dialog != null && !tipsDialog?.isAdded!!) {
                tipsDialog?.show(supportFragmentManager, "LeftRightButtonTipsDialog")
            }
        }
    }

    override fun showGpsSettingsDialog() {
        // Installs the scan rule used by later scans: the presenter's device name is passed as the
        // MAC filter, and each scan stops after 3000 ms.
        val scanRule = BleScanRuleConfig.Builder()
                .setDeviceMac(presenter?.getDeviceName())
                .setScanTimeOut(3000 /* 超时时间ms*/)
                .build()
        BleManager.getInstance().initScanRule(scanRule)
    }

    private fun buildCommand(command: Int) {
        commandBytes = BleCommandBuilder.build(command)
    }

    private fun showPermissionSettingsDialog() {

        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onScanning(result: BleDevice?) {
                // The first result whose name equals the presenter's device name stops the scan
                // and is remembered in bleDevice for later isDeviceConnected checks.
                if (result != null && TextUtils.equals(result.name, presenter?.getDeviceName())) {
                    BleManager.getInstance().cancelScan()
                    bleDevice = result
                    connectGatt(bleDevice!!)
                }

            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                // Fallback to HTTP runs only when the scan found no device.
                if (CollectionUtils.isEmpty(scanResultList)) {
                    dismissLoading()
                    presenter?.submit(operationCode)
                }
            }
        })

    }

    /**
     * The command is written after both notify success and notify failure, so a write always
     * follows this step.
     */
    private fun enableNotify() {
        BleManager.getInstance().notify(
                bleDevice,
                createProtocol().serviceUuid.toString(),
                createProtocol().notifyUuid.toString(),
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        println("setNotify成功====")
                        sendCommand()

                    }

                    override fun onNotifyFailure(exception: BleException) {
                        println("setNotify失败====")
                        sendCommand()
                    }

                    override fun onCharacteristicChanged(bytes: ByteArray?) {
                        dismissLoading()
                        if (bytes == null) {
                            return
                        }

                        // bytes[1] is read as the data length and the status byte sits right after
                        // it. Example: 5 bytes with bytes[1] = 2 put the status at index 3, and 5
                        // > 3 lets it be checked. Replies of one byte or fewer are ignored.
                        val dataLength = if (bytes.size > 1) bytes[1] else 0
                        if (bytes.size > dataLength + 1) {
                            // A status of zero means success; only the open operation shows the
                            // left/right tips afterwards.
                            if (bytes[dataLength + 1].toInt() == 0) {
                                notifyResult = 1;
                                if (TextUtils.equals("H",operationCode)){
                                    showLeftRightTips(operationCode,lockDesc)
                                }
                                ToastUtil.showToast(this@PersonalChangeBatteryActivity, getString(R.string.use_bike_bluetooth_succeed))
                            } else {
                                notifyResult = 0
                                ToastUtil.showToast(this@PersonalChangeBatteryActivity, getString(R.string.use_bike_bluetooth_failed))
                                //走http
                                submitOperation()
                            }

                        }
                    }
                })
    }

    private fun submitOperation() {
        presenter?.submit(operationCode)
    }

    /**
     * A new protocol object is created on each call; only its service, notify and write UUIDs are
     * used.
     */
    private fun createProtocol(): BleProtocol {
        return BleProtocolImpl()
    }

    private fun sendCommand() {

        BleManager.getInstance().write(
                bleDevice,
                createProtocol().serviceUuid.toString(),
                createProtocol().writeUuid.toString(),
                commandBytes,
                object : BleWriteCallback() {
                    override fun onWriteFailure(exception: BleException) {
                        dismissLoading()
                        //走http
                        presenter?.submit(operationCode)
                    }

                    // A successful write only closes the loading dialog; the outcome arrives later
                    // through onCharacteristicChanged.
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                        println("执行成功====")
                        dismissLoading()
                    }
                })
    }


    private val isBluetoothReady: Boolean
        get() = (!TextUtils.isEmpty(presenter?.getDeviceName())
                && BleStatusChecker.isBluetoothSupported()
                && BleStatusChecker.isBluetoothEnabled())


    private val isDeviceConnected: Boolean
        get() = bleDevice != null && BleManager.getInstance().isConnected(bleDevice)

    private fun showLoading() {
        // The dialog is built once and cannot be cancelled, so it stays up until a callback
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog4(this)
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }


    }

    private fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    private fun connectGatt(bleDevice: BleDevice) {
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                // Acts only while the loading dialog is showing, meaning an operation is pending:
                // it destroys BleManager, then falls back to the presenter.
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    BleManager.getInstance().destroy()
                    dismissLoading()
                    submitOperation()
                }
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                // Continues the chain: notify setup comes next, and the write follows it.
                enableNotify()
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {
                // A disconnect during a pending operation falls back to the presenter; a
                // disconnect after the dialog has closed does nothing.
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    //走http
                    dismissLoading()
                    presenter?.submit(operationCode)
                }

            }

        })
    }


    override fun setPresenter(presenter: PersonalChangeBatteryContract.PersonalChangeBatteryPresenter?) {
        this.presenter = presenter
    }

    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null lookup result is stored too, but it reads back as missing, so findViewById runs
        // again on the next call for that id.
        var result = viewCache!![viewId]
        if (result == null) {
            result = findViewById(viewId)
            viewCache!![viewId] = result
        }
        return result
    }


}
