/*
 * Shows the dashboard for one personal vehicle and lets the user lock, unlock and sound it, either
 * over Bluetooth LE or through the presenter's command path. initData binds the views, builds
 * MireBexPresenter, sets up the BleController singleton and starts the loads. The presenter then
 * calls back into the MireBexView methods here, such as showServiceTags and updateSignalStatus,
 * which fill the three grid menus and set the shared flags bleDisabled, bleKeyMode, energyItem and
 * changeOrderNo. A lock or unlock passes checkCanOperate and then isBleReady, builds
 * instructionBytes, and then either writes at once or scans and connects first. A failed scan
 * falls back to presenter42.sendCommand with the pending lastMessage.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import alipay.AlipayHelper
import ble.BleController
import app.dispatch.BundleUtils
import callback.BleOperateCallback
import callback.ScanListener
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.dalribex.mebikeapp.data.response.company_personal.VolumeResponse
import com.dalribex.mebikeapp.data.response.exclusive.SubmitChangeBatteryResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.databinding.ActivityMireBexPersonNewBinding
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.iWillExchange.ExchangeDialog
import com.dalribex.mebikeapp.feature.exclusive.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery.PersonalChangeBatteryActivity
import com.dalribex.mebikeapp.feature.exclusive.powerStation.PowerStationActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.dalribex.mebikeapp.feature.personal.company.bike_location.BikeLocationActivity
import com.dalribex.mebikeapp.feature.personal.company.history_route.HistoryRouteActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.BackCarDialog
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.mmuu.travel.client.R
import command.CommandFactory
import command.NewProtocolCommands
import command.OldProtocolCommands
import app.util2.AppUtils
import app.util.CommonUtils
import compat.ColorCompat
import app.net.ApiRequest
import image.ImageUtils
import callback.ActivityCallbacks
import http.HttpCall
import scan.BleConfig
import scan.ScanController
import app.util.AppConfig
import session.AppSession
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.buletooth.BleStatusChecker
import app.navigation.ResourceUtils
import wechatpay.WechatPayHelper

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The binding is nullable: initData sets it and onDestroyView clears it. Every method that uses
 * binding!! must therefore run only while the view exists.
 */
class PersonalMireBexFragment() : BaseFragmentNew(), MireBexView, ActivityCallbacks {

    companion object {
        /**
         * Lives in the companion object, so all instances of this fragment share it. It gathers
         * the bikeId, scan and send timestamps, scanResult and the operation text for one
         * Bluetooth operation, and getBluetoothLog hands it out.
         */
        val bluetoothLog = BluetoothLogNewResponse()
    }
    var binding: ActivityMireBexPersonNewBinding? = null
    /**
     * Copied from keyMode in updateSignalStatus. While it is true, isBleReady returns false, so
     * lock and unlock use the presenter's command path instead. If bleDisabled is also set,
     * checkCanOperate shows the Bluetooth-key tip instead.
     */
    private var bleKeyMode = false
    /**
     * Starts at 2 and is set to 1 only on the free battery-change path, just before the request is
     * built. The request reads it back through getExchangeType as the "subType" parameter.
     */
    private var exchangeType: Int = 2
    /**
     * Holds the value the exchange dialog passes back on a paid change. It is stored just before
     * submitChangeOrder, and the presenter reads it through getChangeIndex.
     */
    private var changeIndex: Int = 0
    /**
     * Exposed as a plain field for Java callers. This file never writes it and only returns it
     * from getOperateMode.
     */
    @JvmField
    var operateMode: Int = 0
    /**
     * Rebuilt by setInstructionBytes before each Bluetooth lock or unlock, then passed unchanged
     * to BleController.write. It keeps its previous value when protocolType is neither 1 nor 2.
     */
    var instructionBytes: ByteArray? = null
    /**
     * Set only when a scan finds a device whose name equals the presenter's bluetoothName. It is
     * cleared by disconnectBluetooth and when the user picks another bike, and isBleConnected
     * depends on it.
     */
    var bleDevice: BleDevice? = null
    @JvmField
    var bikeId: Int = 0
    /**
     * Tags the Bluetooth settings screen opened from openBluetoothHintLayout, so onActivityResult
     * can recognise its return.
     */
    private val requestCode: Int = 291
    var presenter42: MireBexPresenter? = null
    private var serviceAdapter: MireBexMenuItemAdapter? = null
    private var moreAdapter: MireBexMenuItemAdapter? = null
    private var powerAdapter: MireBexMenuItemEnergyAdapter? = null
    /**
     * These three lists are the same instances the adapters were built over. showServiceTags
     * clears and refills them in place and then calls notifyDataSetChanged, rather than replacing
     * them.
     */
    val carServiceItems: ArrayList<MireBexResponse.DataBean.TagListBean.ItemListBean> = ArrayList()
    val moreServiceItems: ArrayList<MireBexResponse.DataBean.TagListBean.ItemListBean> = ArrayList()
    val energyItems: ArrayList<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean> = ArrayList()
    private val bikeList: ArrayList<PersonalBikeResponse.DataBean> = ArrayList()
    /**
     * showBluetoothDialog replaces it on every call. notifyBluetoothDialog reads its type to
     * decide whether a result is an unlock or a lock outcome.
     */
    @JvmField
    var bluetoothDialog: BluetoothConectOrOperationDialog? = null
    /**
     * The energy tag bean from the last showServiceTags call. It supplies changeBatteryId,
     * isElectricLock and lockDesc to the battery-change flows.
     */
    var energyItem: MireBexResponse.DataBean.TagListBean.ItemListBean? = null
    /**
     * A fraction between 0 and 1 of the volume slider. A slider value of 35 gives 35 / 100 = 0.35,
     * which getVolumeRatio returns and the "UV" operation sends as the string "0.35".
     */
    private var volumeRatio = 0.1
    /**
     * Stays 0.0 until updateLocation runs. A tap on the address opens the map only when at least
     * one of the two coordinates is above zero.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    var loadingDialog: BackCarDialog? = null
    /**
     * onBikeChanged requests the completed recharge operations only while this is null. Once
     * setRechargeData stores a non-null value, later bike changes skip that request.
     */
    private var rechargeData: RechargeCompleteResponse.DataBean? = null
    /**
     * Becomes the "type" argument of MoreSettingDialog: 1 when true and 0 when false.
     */
    private var opetionFlag = false
    /**
     * Together with !bleDisabled, decides whether the volume dialog may open. Otherwise
     * tipsMessage is shown as a toast.
     */
    private var volumeRatioFlag = true
    /**
     * Copied from the energy tag, with "" when the tag has none. getChangeOrderNo2 returns it, and
     * the free-change request adds "orderNo" only when it is non-empty.
     */
    private var changeOrderNo: String = ""
    private var intentType: Int = 1
    /**
     * Only the first initData on an instance passes true to loadMireBexData; every later call
     * passes false.
     */
    private var firstLoad: Boolean = true
    @JvmField
    var lastMessage: String = ""
    /**
     * Filled by setLastMessage. It is only shown as a toast when the volume dialog is refused.
     */
    private var tipsMessage: String? = null
    /**
     * Started afresh with a timestamp on each Bluetooth lock or unlock, then appended to by the
     * scan and write steps. It is copied into bluetoothLog.operateData only when a scan ends with
     * no devices.
     */
    private var operationLog: StringBuffer? = null
    /**
     * Steps run in order: read the arguments, set up the toolbar and click handling, build the
     * presenter and adapters, configure the BLE controller, start the loads, then refresh the
     * Bluetooth label. The presenter must exist before any click or callback can reach it.
     */
    override fun initData() {
        if (activity == null) return
        AppSession.sessionActive = false
        binding = ActivityMireBexPersonNewBinding.bind(rootView.findViewById(R.id.parentView))
        arguments?.let {
            // Without arguments, bikeId stays 0 and intentType stays 1. A bikeId of 0 later makes
            // the presenter fallback of both lock buttons return early.
            bikeId = it.getInt("bikeId", 0)
            it.getString("orderNo")
            intentType = it.getInt("intentType", 1)
        }
        if (intentType != 0) {
            AppConfig.userType
        }
        // Because backVisibility is forced to VISIBLE just above, the back icon shows and
        // mireBexCalraNoIv is hidden here.
        backVisibility = View.VISIBLE
        binding!!.mireBexBackIv.visibility = backVisibility
        if (backVisibility == View.VISIBLE) {
            binding!!.mireBexCalraNoIv.visibility = View.GONE
        } else {
            binding!!.mireBexCalraNoIv.visibility = View.VISIBLE
        }
        presenter42 = MireBexPresenter(activity, this)
        // Each view registered here has a matching branch in onViewInit.
        debounceClick(1, binding!!.whistleButton)
        debounceClick(1, binding!!.openLockButton)
        debounceClick(1, binding!!.closeLockButton)
        debounceClick(1, binding!!.openBluetoothHintLayout)
        debounceClick(1, binding!!.oldDataTv)
        debounceClick(1, binding!!.mireBexBackIv)
        debounceClick(1, binding!!.realMireBexRightButton)
        debounceClick(1, binding!!.realMireBexCalraNoIv)
        debounceClick(1, binding!!.mireBexCalraNoIv)
        debounceClick(1, binding!!.realMireBexBackIv)
        debounceClick(1, binding!!.mireBexRightButton)
        debounceClick(1, binding!!.bikeAddressTextView)
        // mutate() gives this toolbar its own drawable state, so setting alpha 0 does not change
        // other views that share the same background resource.
        binding!!.realToolBar.background.mutate().alpha = 0
        binding!!.mireBexScrollView.setOnScrollChanged(UserCenterView(this))
        // 标题栏拦截触摸事件
        binding!!.realToolBar.setOnTouchListener { _, _ -> true }
        // While riding, the title is overwritten and the back icon is hidden again, which
        // overrides the earlier visibility setup.
        if (ResourceUtils.isRiding()) {
            binding!!.mireBexTitleTextView.text = "正在用车"
            binding!!.mireBexBackIv.visibility = View.GONE
        }
        if (activity != null) {
            serviceAdapter = MireBexMenuItemAdapter(activity, carServiceItems)
            moreAdapter = MireBexMenuItemAdapter(activity, moreServiceItems)
            powerAdapter = MireBexMenuItemEnergyAdapter(activity, energyItems, R.layout.item_use_bike_person_new)
            // All three menus use a three-column grid. For example, five items fill one full row
            // and leave two in the second.
            binding!!.mireBexServiceRv.layoutManager = GridLayoutManager(activity, 3)
            binding!!.mireBexServiceRv.adapter = serviceAdapter
            binding!!.powerServiceRv.layoutManager = GridLayoutManager(activity, 3)
            binding!!.powerServiceRv.adapter = powerAdapter
            binding!!.moreServiceRv.layoutManager = GridLayoutManager(activity, 3)
            binding!!.moreServiceRv.adapter = moreAdapter
            serviceAdapter?.itemClickListener = FragmentListener(this)
            moreAdapter?.itemClickListener = UserCenterView(this)
            powerAdapter?.itemClickListener = DispatchingListener(this, 6)
        }
        presenter42?.loadBikeInfo()
        // Configures the shared BleController: one retry, a 3000 ms write timeout and a 10000 ms
        // connect timeout. This must happen before any scan or write in this fragment.
        val bleController = BleController.Holder.instance
        bleController.init(activity?.application)
        CommonUtils.debugEnabled = true
        bleController.setRetryCount(1)
        bleController.writeTimeout = 3000L
        bleController.connectTimeout = 10000
        if (firstLoad) {
            firstLoad = false
            presenter42?.loadMireBexData(true)
        } else {
            presenter42?.loadMireBexData(false)
        }
        // On a fresh load bleDevice is still null, so this always takes the "not connected"
        // branch. That branch may call disconnectBluetooth, which starts a scan once isBleReady
        // holds.
        refreshBluetoothStatus()
    }

    private var backVisibility: Int = View.GONE

    /**
     * Keeps the coordinates so that a tap on the address can check that a location has been
     * reported.
     */
    override fun updateLocation(latitude: Double, longitude: Double, address: String?) {
        binding!!.bikeAddressTextView.text = address
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Dispatches on the identity of the clicked view. Each branch matches one or two views
     * registered with debounceClick in initData.
     */
    override fun onViewInit(view: View?) {
        if (view == null || activity == null) return
        when (view) {
            binding!!.mireBexBackIv,
            binding!!.realMireBexBackIv /*返回*/ -> activity?.finish()
            binding!!.realMireBexCalraNoIv,
            binding!!.mireBexCalraNoIv -> {
                AboutExclusiveAct.Launcher.start(activity, 2)
            }
            // Opens the settings sheet with type and intentType in its arguments, then wires its
            // callbacks on the same dialog instance.
            binding!!.mireBexRightButton,
            binding!!.realMireBexRightButton /*更多*/ -> {
                val fragmentManager = childFragmentManager
                val type = if (opetionFlag) {
                    1
                } else {
                    0
                }
                val intentTypeIn: Int = intentType
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putInt("intentType", intentTypeIn)
                MoreSettingDialog().apply {
                    arguments = bundle
                    show(fragmentManager, "dialog")
                    // Reuses the cached bikeList when it has entries. Otherwise loadBikeList runs,
                    // and its result reaches setBikeList, which opens the dialog.
                    changeBikeCallback = {
                        if (!CommonUtils.isCollectionEmpty(bikeList)) {
                            showChangeBikeDialog()
                        } else {
                            presenter42?.loadBikeList()
                        }
                    }
                    changeBikeCallback = {
                        if (!CommonUtils.isCollectionEmpty(bikeList)) {
                            showChangeBikeDialog()
                        } else {
                            presenter42?.loadBikeList()
                        }
                    }
                    // The volume dialog opens only when the device is not Bluetooth-disabled and
                    // volume is enabled; otherwise the stored tipsMessage is shown.
                    volumeCallback = {
                        if (!bleDisabled && volumeRatioFlag) {
                            val progress: Int? = presenter42?.volume
                            val volumeBundle = Bundle()
                            // If the presenter has no volume, the dialog gets no "progress" key.
                            if (progress != null) {
                                volumeBundle.putInt("progress", progress)
                            }
                            val volumeDialog = VolumeChangeDialog()
                            volumeDialog.arguments = volumeBundle
                            volumeDialog.show(fragmentManager, "dialog")
                            // Turns the chosen percentage into volumeRatio and sends it as a "UV"
                            // operation for the current bike, reading the ratio back through
                            // getVolumeRatio. The call is registered with addDisposable, and it is
                            // null when the presenter has no model.
                            volumeDialog.progressCallback = { value: Int ->
                                volumeRatio = value.toDouble() / 100
                                presenter42?.let { presenter ->
                                    val model = presenter.model
                                    val call: HttpCall? = if (model != null) {
                                        val mireBexView = presenter.view
                                        model.operateBike(
                                            "UV", mireBexView.getBikeId(), "", "",
                                            mireBexView.getVolumeRatio().toString(), false, SetVolumeCallback(presenter)
                                        )
                                    } else {
                                        null
                                    }
                                    presenter.addDisposable(call)
                                }
                            }
                        } else {
                            AppUtils.showToast(tipsMessage)
                        }
                    }
                    inviteCallback = {
                        ActivityNavigator.navigate(activity, 1)
                    }
                    // Does nothing unless the presenter holds a non-empty instructionUrl.
                    manualCallback = {
                        val presenter = presenter42
                        if (presenter != null && !TextUtils.isEmpty(presenter.instructionUrl)) {
                            ActivityNavigator.openWebView(presenter.activity, "使用说明", presenter.instructionUrl)
                        }
                    }
                    webCallback = {
                        ActivityNavigator.openWebPage(activity, "", presenter42?.webUrl, 0, "", false, false)
                    }
                }
            }
            // The whistle always goes through the presenter with "C". It skips checkCanOperate and
            // the Bluetooth path.
            binding!!.whistleButton -> presenter42?.sendCommand("C", null)
            binding!!.openLockButton -> {
                // checkCanOperate returns true when it has already shown a toast or tip and the
                // operation must stop.
                if (checkCanOperate()) return
                lastMessage = "A"
                // Bluetooth path. Polling is stopped first, the unlock bytes (type 1) are built,
                // and a new operation log begins. Dialog type 2 means the bytes are written over
                // the existing connection; type 3 means a scan starts and the device is connected
                // when found.
                if (isBleReady()) {

                    presenter42?.stopPolling()

                    lastMessage = "A"
                    setInstructionBytes(1)


                    operationLog = StringBuffer("${System.currentTimeMillis()}:")
                    operationLog?.append("蓝牙开锁开始执行")
                    operationLog?.append("\n")
                    if (isBleConnected()) {
                        logOperation(2)
                        sendBleInstruction()
                    } else {
                        logOperation(3)
                        startBleScan()
                    }
                } else {
                    // Presenter path. It is skipped when no bike is selected (bikeId 0), and
                    // otherwise sends the pending "A".
                    if (bikeId == 0) return
                    presenter42?.sendCommand(lastMessage, null)
                }
            }
            // Mirrors the unlock branch with letter "B" and type 2 bytes. The dialog type is 6
            // when already connected and 4 when a scan is needed.
            binding!!.closeLockButton -> {
                if (checkCanOperate()) return
                lastMessage = "B"
                if (isBleReady()) {

                    presenter42?.stopPolling()

                    lastMessage = "B"
                    operationLog = StringBuffer("${System.currentTimeMillis()}:")
                    operationLog?.append("蓝牙锁车开始执行")
                    operationLog?.append("\n")
                    setInstructionBytes(2)

                    if (isBleConnected()) {
                        logOperation(6)
                        sendBleInstruction()
                    } else {
                        logOperation(4)
                        startBleScan()
                    }
                } else {
                    if (bikeId == 0) return
                    presenter42?.sendCommand(lastMessage, null)
                }
            }
            // Opened for a result so that onActivityResult can rescan once Bluetooth is on.
            binding!!.openBluetoothHintLayout -> startActivityForResult(Intent("android.settings.BLUETOOTH_SETTINGS"), requestCode)
            binding!!.oldDataTv -> {
                val intent = Intent()
                intent.setClass(activity, HistoryRouteActivity::class.java)
                intent.putExtra("bikeId", bikeId)
                activity.startActivity(intent)
            }
            binding!!.bikeAddressTextView -> {
                // Coordinates (0.0, 0.0) mean no location has arrived yet, so the tap is ignored.
                // Any positive latitude or longitude opens the map.
                if (longitude > 0.0 || latitude > 0.0) {
                    val intent = Intent()
                    intent.setClass(activity, BikeLocationActivity::class.java)
                    intent.putExtra("bikeId", bikeId)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Does nothing unless Bluetooth is usable. It clears lastMessage first, so the scan started at
     * the end cannot fall back to resending an old command. It then drops the current device.
     */
    private fun disconnectBluetooth() {
        if (!isBleReady()) return
        lastMessage = ""
        bleDevice?.let {
            val bleController = BleController.Holder.instance
            if (bleController.isConnected(it)) bleController.disconnect(bleDevice)
        }
        bleDevice = null
        startBleScan()
    }

    /**
     * protocolType 1 maps to OldProtocolCommands, 2 to NewProtocolCommands, and anything else to
     * null. sendBleInstruction dereferences the result with !!, so it relies on isBleReady having
     * already required protocol 1 or 2.
     */
    fun getCommandFactory(): CommandFactory? {
        return if (presenter42?.protocolType == 1) {
            OldProtocolCommands()
        } else if (presenter42?.protocolType == 2) {
            NewProtocolCommands()
        } else null
    }


    override fun setOptionEnabled(flag: Boolean) {
        opetionFlag = flag
    }

    // 按协议类型生成指令数据
    fun setInstructionBytes(type: Int) {
        if (presenter42?.protocolType == 1) {
            instructionBytes = CommonUtils.buildPacketHeader(type)
        } else if (presenter42?.protocolType == 2) {
            instructionBytes = CommonUtils.buildEncryptedPacket(type)
        }
    }

    /**
     * All five conditions must hold: a non-empty device name, a Bluetooth adapter, phone Bluetooth
     * on, protocol 1 or 2, and no key mode. A name with protocol 2 but phone Bluetooth off gives
     * false, so the buttons use the presenter path.
     */
    fun isBleReady():Boolean{
        return (!TextUtils.isEmpty(presenter42?.bluetoothName)
                && BluetoothAdapter.getDefaultAdapter() != null && BleStatusChecker.isBluetoothEnabled()
                && (presenter42?.protocolType == 1 || presenter42?.protocolType == 2) && !bleKeyMode)
    }


    override fun isBleKeyMode(): Boolean {
        return bleKeyMode
    }


    /**
     * Set to !keyReady on each updateSignalStatus call. It starts false, so checkCanOperate lets
     * everything through until the first signal update.
     */
    private var bleDisabled = false
    /**
     * Checks run only when bleDisabled, in this order: presenter reports no Bluetooth support
     * (toast), key mode (tip), phone Bluetooth off (tip). Each one returns true. With no activity
     * it returns true without showing anything. A disabled device with Bluetooth on and no key
     * mode returns false.
     */
    fun checkCanOperate(): Boolean {
        if (bleDisabled) {
            val presenter = presenter42
            if (presenter != null && !presenter.bluetoothSupported) { //设备不在线
                AppUtils.showToast("车辆已离线")
                return true
            }
            if (bleKeyMode) {//蓝牙离线
                if (activity == null) return true
                CommonTipsDialog.showTips(
                    activity, childFragmentManager,
                    "", "车辆离线,请使用蓝牙钥匙操作车辆",
                    "确认", "", R.mipmap.pic_bluetooth_key_start, true, null
                )
                return true
            }
            if (!BleStatusChecker.isBluetoothEnabled()) {//手机蓝牙离线
                if (activity == null) return true
                CommonTipsDialog.showTips(
                    activity, childFragmentManager,
                    "", "车辆离线，请打开手机蓝牙操作车辆",
                    "确认", "", R.mipmap.pic_bluetooth_key_opetion, true, null
                )
                return true
            }
        }
        return false
    }

    /**
     * Hands the server's orderInfo string to a new AlipayHelper bound to this fragment.
     */
    override fun handlePayByOther(bean: PayByOtherResponse.DataBean?) {
        val alipayPresenter=AlipayHelper(this)
        alipayPresenter.pay(activity, bean?.orderInfo)
    }

    /**
     * Sends the cached bikes as a parcelable list. The selection arrives as text and is parsed as
     * an index into bikeList, so "1" picks the second bike. The new bike then disconnects any
     * current device, cancels pending presenter calls and reloads the data as a first load.
     */
    private fun showChangeBikeDialog() {
        val bundle = Bundle()
        bundle.putParcelableArrayList("data", bikeList)
        val dialog = ChangeBikeDialog()
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "dialog")
        dialog.selectListener = object : ChangeBikeDialog.OnSelectListener {
            override fun onSelected(content: String) {
                val findIndex = Integer.parseInt(content)
                bikeId = bikeList[findIndex].bikeId
                bluetoothLog.bikeId = bikeId
                if (isBleConnected()) {
                    BleController.Holder.instance.disconnect(bleDevice)
                    bleDevice = null
                }
                presenter42?.cancelAll()
                presenter42?.loadMireBexData(true)
            }
        }
    }

    override fun getOperateMode(): Int {
        return operateMode
    }

    override fun getBluetoothDialog(): BluetoothConectOrOperationDialog? {
        return bluetoothDialog
    }

    /**
     * Passes each WeChat Pay field from the response straight through; any of them is null when
     * bean is null.
     */
    override fun payWithWechat(bean: PayByOtherResponse.DataBean?) {
        WechatPayHelper.pay(
            activity, bean?.appid, bean?.partnerid, bean?.prepayid, bean?.wxpackage,
            bean?.noncestr, bean?.timestamp, bean?.sign
        )
    }


    /**
     * there is an index into energyItems and must be valid when this is called. The price and
     * description keys are added only when non-empty. On confirm the item id chooses the flow: 5
     * opens battery change, 2 the power station, 4 a nearby-bike screen, and 3 creates a change
     * order.
     */
    fun showExchangeDialog(there: Int, canPaySuccess: Int) {
        if (activity == null) return
        val id = energyItems[there].id
        val knowList = energyItems[there].knowList
        val knowListTitle = energyItems[there].knowListTitle
        val amount = energyItems[there].amount.toString()
        val leaveTimesDesc = energyItems[there].leaveTimesDesc
        val toolbarHeight = activity.resources.getDimensionPixelSize(R.dimen.toolBarHeight)
        val dialog = ExchangeDialog()
        val bundle = Bundle()
        bundle.putInt("type", id)
        bundle.putInt("buttonCount", canPaySuccess)
        bundle.putInt("toolbarHeight", toolbarHeight)
        bundle.putString("title", knowListTitle)
        if (!TextUtils.isEmpty(amount)) {
            bundle.putString("price", amount)
        }
        if (!TextUtils.isEmpty(leaveTimesDesc)) {
            bundle.putString("zalvoFenIntroduce", leaveTimesDesc)
        }
        bundle.putParcelableArrayList("introduceData", knowList)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "ExchangeDialog")
        dialog.listener = object : ExchangeDialog.OnExchangeListener {
            override fun onCancel() {

            }

            // The canPaySuccess received here is the value the dialog returns, and it shadows the
            // outer parameter. The id is looked up again from energyItems as it is at confirm
            // time.
            override fun onConfirm(canPaySuccess: Int) {
                when (energyItems[there].id) {
                    5 -> {
                        // With no energy tag stored, isElectricLock falls back to 0 and lockDesc
                        // is null.
                        PersonalChangeBatteryActivity.Launcher.launch(activity, bikeId, energyItem?.isElectricLock ?: 0, energyItem?.lockDesc)
                    }
                    2 -> {
                        val intent = Intent(activity, PowerStationActivity::class.java)
                        intent.putExtra("bikeId", bikeId)
                        activity.startActivity(intent)
                    }
                    4 -> {
                        // While riding, the exclusive NearBikeActivity opens with just bikeId.
                        // Otherwise the shopping variant opens with both order numbers and the
                        // presenter's changeOrderId.
                        if (ResourceUtils.isRiding()){
                            val intent = Intent(activity, NearBikeActivity::class.java)
                            intent.putExtra("bikeId", bikeId)
                            startActivity(intent)
                        }else {
                            val bundle=Bundle()
                            bundle.putString("changeOrderNo",presenter42?.changeOrderNo)
                            bundle.putString("orderNo",presenter42?.orderNo)
                            com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity.NearBikeLauncher.startWithDefaults(
                                activity,
                                presenter42?.orderNo,
                                bundle,
                                5,
                                presenter42?.changeOrderId!!
                            )
                        }
                    }
                    3 -> {
                        // isChangeFree == 1 posts a free change order directly, with exchangeType
                        // 1 sent as subType. Any other value stores changeIndex and lets the
                        // presenter submit the paid order.
                        if (energyItems[there].isChangeFree == 1){//可以免费更换
                            exchangeType = 1
                            presenter42?.let { presenter ->
                                var call: HttpCall? = null
                                val model = presenter.model
                                if (model != null) {
                                    val mireBexView = presenter.view
                                    val currentBikeId = mireBexView.getBikeId()
                                    val subType = mireBexView.getExchangeType()
                                    val orderNo = mireBexView.getChangeOrderNo2()
                                    val zalvoFenCallback = ZalvoFenCallback(presenter)
                                    val params: MutableMap<String, Any> = LinkedHashMap()
                                    params["bikeId"] = currentBikeId
                                    params["subType"] = subType
                                    // orderNo comes from getChangeOrderNo2, which returns "" when
                                    // the tag had none, so the key is then left out.
                                    if (!TextUtils.isEmpty(orderNo)) {
                                        params["orderNo"] = orderNo!!
                                    }
                                    call = ApiRequest.postRequest(
                                        model.activity, "/bike/knight/generate/free/changeOrder", params, true,
                                        ChangeOrderCallback(zalvoFenCallback, model), SubmitChangeBatteryResponse::class.java
                                    )
                                }
                                presenter.addDisposable(call)
                            }
                        }else{
                            changeIndex = canPaySuccess
                            presenter42?.submitChangeOrder()
                        }
                    }
                }
            }
        }
    }

    override fun getChangeOrderNo2(): String {
        return changeOrderNo
    }

    /**
     * The same type is written to the operation log and used for the progress dialog, so log
     * entries and dialog states always match.
     */
    private fun logOperation(type: Int) {
        operationLog?.append("type:$type")
        operationLog?.append("\n")
        showBluetoothDialog(type)

    }


    /**
     * When not connected, a presenter that reports no Bluetooth support only gets the
     * "unsupported" label. Otherwise the label turns to "not connected" and disconnectBluetooth
     * runs, which rescans when ready. A null presenter does not count as unsupported.
     */
    override fun refreshBluetoothStatus(){
        if (activity == null) return
        if (!isBleConnected()) { //没有连接
            if (presenter42?.bluetoothSupported == false) {
                showBluetoothUnsupported()
                return
            }
            binding!!.bluetoothConnectStatusTextView.text = "蓝牙未连接"
            binding!!.bluetoothConnectStatusTextView.setTextColor(ColorCompat.getColor(activity,R.color.focus_text_color))
            disconnectBluetooth()
        } else { //已经连接
            binding!!.bluetoothConnectStatusTextView.text = "蓝牙已连接"
            binding!!.bluetoothConnectStatusTextView.setTextColor(ColorCompat.getColor(activity,R.color.color_0076ff))
        }
    }

    /**
     * Stores the presenter's message in tipsMessage, not lastMessage, so it never changes the
     * pending command.
     */
    override fun setLastMessage(message: String?){
        this.tipsMessage = message
    }

    /**
     * Stores keyReady and keyMode first, so checkCanOperate and isBleReady see the new state even
     * when the method returns early. If the presenter reports Bluetooth support, all key and hint
     * rows are hidden. Otherwise the key rows show when bleDisabled. The enable-Bluetooth hint
     * shows only when gprsLevel is below 4, the phone adapter is missing or off, and the device is
     * not disabled: gprs 2 with Bluetooth off shows it, gprs 4 never does.
     */
    override fun updateSignalStatus(gprsLevel: Int, gpsLevel: Int, keyReady: Boolean, keyMode: Boolean) {
        binding!!.gpsSignalIntensityView.setIntensity(gpsLevel)
        binding!!.gprsSignalIntensityView.setIntensity(gprsLevel)
        bleDisabled = !keyReady
        bleKeyMode = keyMode
        if (presenter42?.bluetoothSupported == true) {
            binding!!.bluetoothKeyLayoutTv.visibility = View.GONE
            binding!!.bluetoothKeyLayout.visibility = View.GONE
            binding!!.openBluetoothHintLayout.visibility = View.GONE
            binding!!.openBluetoothHintLayoutTv.visibility = View.GONE
            binding!!.openBluetoothHintRightArrow.visibility = View.GONE
            return
        }
        if (bleDisabled) {//设备离线
            binding!!.bluetoothKeyLayoutTv.visibility = View.VISIBLE
            binding!!.bluetoothKeyLayout.visibility = View.VISIBLE
            binding!!.openBluetoothHintRightArrow.visibility = View.GONE
        } else {//设备在线
            binding!!.bluetoothKeyLayoutTv.visibility = View.GONE
            binding!!.bluetoothKeyLayout.visibility = View.GONE
        }
        if (gprsLevel < 4) {
            val adapter = BleController.Holder.instance.bluetoothAdapter
            if ((adapter == null || !adapter.isEnabled) && !bleDisabled) {
                binding!!.openBluetoothHintLayout.visibility = View.VISIBLE
                binding!!.openBluetoothHintLayoutTv.visibility = View.VISIBLE
                binding!!.openBluetoothHintRightArrow.visibility = View.VISIBLE
                return
            }
        }
        binding!!.openBluetoothHintLayout.visibility = View.GONE
        binding!!.openBluetoothHintLayoutTv.visibility = View.GONE
        binding!!.openBluetoothHintRightArrow.visibility = View.GONE
    }

    /**
     * A one-button success tip that the user can dismiss.
     */
    override fun showSubmitSuccessDialog() {
        val fragmentManager = childFragmentManager
        LeftRightButtonTipsDialog().apply {
            val bundle=Bundle()
            bundle.putString("title","")
            bundle.putString("content","提交成功，请等待后台审核")
            bundle.putString("confirmValue","好的")
            bundle.putString("cancelValue","")
            bundle.putInt("buttonCount",1)
            bundle.putInt("tipsIcon",R.drawable.icon_tips_succeed)
            bundle.putBoolean("cancelable", true)
            arguments=bundle
            show(fragmentManager,"LeftRightButtonTipsDialog")
        }
    }




    /**
     * Clears the pending command and drops any live connection. It then points the controller at
     * an exact, non-fuzzy device name with no service or write UUID and a 3000 ms timeout. It
     * scans only when isBleReady holds, and bleDevice keeps its old value until a scan finds a
     * match.
     */
    override fun reconnectBle() {
        lastMessage = ""
        if (isBleConnected()) {
            BleController.Holder.instance.disconnect(bleDevice)
        }
        val deviceName: String? = presenter42?.bluetoothName
        BleController.Holder.instance.config = BleConfig().apply {
            this.serviceUuid = null
            this.writeUuid = null
            this.deviceName = deviceName
            this.fuzzy = false
            this.needDelay = false
            this.timeout = 3 * 1000L
        }
        if (isBleReady()) {
            startBleScan()
        }
    }

    override fun getExchangeType() = exchangeType

    /**
     * Requires both a stored device and the controller reporting it connected. A cleared bleDevice
     * always reads as disconnected.
     */
    override fun isBleConnected(): Boolean {
        val device = bleDevice
        return device != null && BleController.Holder.instance.isConnected(device)
    }

    override fun onBleReady() {
    }

    override fun onPayFinished() {
    }

    /**
     * Replaces the cached bikes in place and opens the picker straight away. This is how the
     * loadBikeList path ends.
     */
    override fun setBikeList(mData: ArrayList<PersonalBikeResponse.DataBean>) {
        bikeList.apply {
            clear()
            addAll(mData)
        }
        showChangeBikeDialog()
    }

    override fun getChangeIndex() = changeIndex

    override fun getBikeId(): Int = bikeId

    /**
     * Has a value only after showServiceTags has stored an energy tag with a changeBatteryId;
     * without one, the !! throws.
     */
    override fun getChangeBatteryId(): Long {
        return energyItem?.changeBatteryId!!
    }

    /**
     * Updates the bike id in both the fragment and the shared log, reloads the bike info, and
     * fetches the volume ratio for the new id. The completed recharge operations are fetched only
     * while rechargeData is still null.
     */
    override fun onBikeChanged(bikeId: Int) {
        this.bikeId = bikeId
        bluetoothLog.bikeId = bikeId
        presenter42?.loadBikeInfo()
        presenter42?.let { presenter ->
            val model = presenter.model
            val call: HttpCall? = if (model != null) {
                val params = mapOf("bikeId" to presenter.view.getBikeId())
                ApiRequest.postRequest(
                    model.activity, "/bike/get/audio/ratio", params, false,
                    VolumeRatioCallback(presenter), VolumeResponse::class.java
                )
            } else {
                null
            }
            presenter.addDisposable(call)
        }
        if (rechargeData == null) {
            presenter42?.let { presenter ->
                val model = presenter.model
                val call: HttpCall? = if (model != null) {
                    val params = mapOf("bikeId" to presenter.view.getBikeId())
                    ApiRequest.postRequest(
                        model.activity, "/pmall/selfCharging/get/completedOperations", params, false,
                        RechargeCompleteCallback(presenter), RechargeCompleteResponse::class.java
                    )
                } else {
                    null
                }
                presenter.addDisposable(call)
            }
        }
    }

    /**
     * i is a percentage. Below 35 the bar uses the recharge drawable, so 34 switches it and 35
     * keeps the normal one. The text shows i with a percent sign.
     */
    override fun updateCanDriveDistance(i: Int, range: String?, desc: String?) {
        binding!!.canDriveDistanceTextView.text = desc
        binding!!.canDriveDistanceTv.text = "$i%"
        binding!!.canDriveDistanceProgress.progress = i
        if (i < 35) {
            binding!!.canDriveDistanceProgress.progressDrawable =
                App.instance.resources.getDrawable(R.drawable.use_bike_recharge_progress_bg)
        } else {
            binding!!.canDriveDistanceProgress.progressDrawable =
                App.instance.resources.getDrawable(R.drawable.use_bike_progress_bg)
        }
    }

    override fun setRechargeData(rechargeData: RechargeCompleteResponse.DataBean?) {
        this.rechargeData = rechargeData
    }

    override fun getVolumeRatio(): Double {
        return volumeRatio
    }

    /**
     * Returns early before initData has built the adapters and after onDestroy has cleared them.
     * Each of the three sections is shown and refilled only when its list has entries; otherwise
     * it is hidden and keeps its old items. Only the energy section updates energyItem and
     * changeOrderNo.
     */
    override fun showServiceTags(bean: MireBexResponse.DataBean.TagListBean) {
        if (serviceAdapter == null) return
        if (bean.carTagList != null && bean.carTagList.isNotEmpty()) {
            binding!!.mireBexServiceTv.visibility = View.VISIBLE
            binding!!.mireBexServiceRv.visibility = View.VISIBLE
            carServiceItems.apply {
                clear()
                addAll(bean.carTagList)
            }
            serviceAdapter?.notifyDataSetChanged()
        } else {
            binding!!.mireBexServiceTv.visibility = View.GONE
            binding!!.mireBexServiceRv.visibility = View.GONE
        }
        if (bean.moreTagList != null && bean.moreTagList.isNotEmpty()) {
            binding!!.moreServiceTv.visibility = View.VISIBLE
            binding!!.moreServiceRv.visibility = View.VISIBLE
            moreServiceItems.apply {
                clear()
                addAll(bean.moreTagList)
            }
            moreAdapter?.notifyDataSetChanged()
        } else {
            binding!!.moreServiceTv.visibility = View.GONE
            binding!!.moreServiceRv.visibility = View.GONE
        }

        if (bean.energyTagList != null && bean.energyTagList.list != null && bean.energyTagList.list.isNotEmpty()) {
            binding!!.powerServiceTv.visibility = View.VISIBLE
            binding!!.powerServiceRv.visibility = View.VISIBLE
            val energyTagList = bean.energyTagList
            energyItem = energyTagList
            changeOrderNo = energyTagList!!.changeOrderNo ?: ""
            energyItems.apply {
                clear()
                addAll(bean.energyTagList.list)
            }
            powerAdapter?.notifyDataSetChanged()
        } else {
            binding!!.powerServiceTv.visibility = View.GONE
            binding!!.powerServiceRv.visibility = View.GONE
        }
    }

    /**
     * Puts the four server-formatted strings in as they are, with no unit conversion.
     */
    override fun showTodayRiding(bean: MireBexResponse.DataBean.TodayRidingDataBean) {
        binding!!.orderTimeValueTv.text = bean.totalTime
        binding!!.orderSpeedValueTv.text = bean.averageSpeed
        binding!!.orderMaxSpeedValueTv.text = bean.maxSpeed
        binding!!.orderMileageValueTv.text = bean.totalMileage
    }

    // 2、3 为开锁，4、6 为锁车
    fun notifyBluetoothDialog(flag: Boolean) {
        if (bluetoothDialog?.type == 2 || bluetoothDialog?.type == 3) {
            bluetoothDialog?.showUnlockResult(flag)
        }
        if (bluetoothDialog?.type == 4 || bluetoothDialog?.type == 6) {
            bluetoothDialog?.showLockResult(flag)
        }
    }

    /**
     * Resends the pending command through the presenter after 1000 ms. lastMessage is read again
     * when the delay ends, so a value cleared in the meantime sends "".
     */
    fun delayedReconnect() {
        if (!TextUtils.isEmpty(lastMessage)) {
            Handler().postDelayed(
                {
                    presenter42?.sendCommand(lastMessage, null)
                },
                1000L
            )
        }
    }

    override fun getBluetoothLog(): BluetoothLogNewResponse {
        return bluetoothLog
    }

    /**
     * Always builds a new dialog of the given type and replaces the previous reference, which it
     * does not dismiss.
     */
    override fun showBluetoothDialog(type: Int) {
        val initdata: Bundle = BundleUtils.bundleOf("type", type)
        bluetoothDialog = BluetoothConectOrOperationDialog().apply {
            arguments = initdata
        }
        bluetoothDialog?.show(childFragmentManager, "dialog")
    }

    /**
     * Stops any scan already running, then starts a new one. The first device whose name exactly
     * matches bluetoothName stops the scan, is stored as bleDevice and is connected through
     * BleConnectCallback. The failure handling runs only when the scan ends with an empty result
     * list; if devices were found but none matched, nothing else happens here.
     */
    fun startBleScan() {
        val bleController = BleController.Holder.instance
        val scanner = ScanController.Holder.instance
        if (scanner.scanState == BleScanState.STATE_SCANNING) {
            scanner.stopScan()
        }
        bleController.startScan(object : ScanListener {
            override fun onScanStarted() {
                bluetoothLog.scanStartTime = System.currentTimeMillis()
                operationLog?.append("${System.currentTimeMillis()}:")
                operationLog?.append("蓝牙扫描开始")
                operationLog?.append("\n")
            }

            override fun onDeviceFound(device: BleDevice?) {
                device?.let {
                    val name = device.name
                    if (TextUtils.equals(name, presenter42?.bluetoothName)) { //判断蓝牙
                        // 搜索到想要搜索的蓝牙设备，可以停止扫描
                        val controller = BleController.Holder.instance
                        ScanController.Holder.instance.stopScan()
                        bluetoothLog.connectFinishTime = System.currentTimeMillis()
                        bluetoothLog.scanResult = 1
                        bleDevice = device
                        operationLog?.append("${System.currentTimeMillis()}:")
                        operationLog?.append("蓝牙扫描结束-成功了")
                        operationLog?.append("\n")
                        // 连接设备
                        controller.connect(device, BleConnectCallback(this@PersonalMireBexFragment))
                    }
                }
            }

            // On failure it stamps the log, shows the connect-failed state, copies the operation
            // text, stops polling, and falls back to the presenter command when one is still
            // pending.
            override fun onScanFinished(scanResultList: ArrayList<BleDevice>) {
                if (CommonUtils.isCollectionEmpty(scanResultList)) {
                    bluetoothLog.scanFinishTime = System.currentTimeMillis()
                    bluetoothLog.scanResult = 0
                    operationLog?.append("${System.currentTimeMillis()}:")
                    operationLog?.append("蓝牙扫描结束-失败了")
                    operationLog?.append("\n")
                    bluetoothDialog?.showConnectFailed()
                    bluetoothLog.operateData = operationLog.toString()
                    presenter42?.stopPolling()
                    if (TextUtils.isEmpty(lastMessage)) return
                    presenter42?.sendCommand(lastMessage, null)
                }
            }
        })
    }

    /**
     * The start time is recorded even when nothing is pending; with an empty lastMessage it
     * returns before writing. Both success and failure are reported to the dialog after a 1000 ms
     * delay.
     */
    fun sendBleInstruction() {
        operationLog?.append("${System.currentTimeMillis()}:")
        operationLog?.append("蓝牙执行操作开始")
        operationLog?.append("\n")
        bluetoothLog.sendInstructStartTime = System.currentTimeMillis()
        if (TextUtils.isEmpty(lastMessage)) return
        val bleController = BleController.Holder.instance
        val device = bleDevice
        // getCommandFactory() is called twice, and each call builds a new factory.
        val sendCommand = getCommandFactory()!!.getSendCommand().toString()
        val verifyCommand = getCommandFactory()!!.getVerifyCommand().toString()
        bleController.write(
            device,
            sendCommand,
            verifyCommand,
            instructionBytes,
            object : BleOperateCallback {
                override fun onFailure(exception: BleException?) {
                    Handler().postDelayed({ notifyBluetoothDialog(false) }, 1000L)
                }

                override fun onSuccess(data: ByteArray) {
                    Handler().postDelayed({ notifyBluetoothDialog(true) }, 1000L)
                }
            })
    }

    override fun showOperateFailed(){
        AppUtils.showToast("操作失败,请打开蓝牙重试")
    }

    /**
     * Acts only when returning from the settings screen opened with requestCode and Bluetooth is
     * now on. It then rescans for the device and confirms with a toast. If Bluetooth is still off,
     * nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && BleStatusChecker.isBluetoothEnabled()) {
            disconnectBluetooth()
            AppUtils.showToast(getString(R.string.use_bike_bluetooth_open))
        }
    }

    /**
     * Shows the "unsupported" label and hides all key and enable-Bluetooth rows. It does nothing
     * once the fragment has no activity.
     */
    override fun showBluetoothUnsupported() {
        if (activity == null) return
        binding!!.bluetoothConnectStatusTextView.text = "不支持蓝牙"
        binding!!.bluetoothConnectStatusTextView.setTextColor(
            ColorCompat.getColor(activity,
                R.color.color_697885))
        binding!!.bluetoothKeyLayoutTv.visibility = View.GONE
        binding!!.bluetoothKeyLayout.visibility = View.GONE
        binding!!.openBluetoothHintLayout.visibility = View.GONE
        binding!!.openBluetoothHintLayoutTv.visibility = View.GONE
        binding!!.openBluetoothHintRightArrow.visibility = View.GONE
    }

    override fun showBikeImage(url: String?) {
        ImageUtils.loadImage(binding!!.bikeImageView, url)
    }

    /**
     * Sets both the overlay toolbar title and the in-page header title, so they stay the same
     * while scrolling.
     */
    override fun setTitle(desc: String?) {
        binding!!.realMireBexTitleTextView.text = desc
        binding!!.mireBexTitleTextView.text = desc
    }

    override fun setVolumeEnabled(volumeRatioFlag: Boolean) {
        this.volumeRatioFlag = volumeRatioFlag
    }


    /**
     * Releases the shared BLE controller, cancels presenter calls, and drops the adapters, cached
     * lists, dialogs and logs. The loading dialog is dismissed before its reference is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        val bleController = BleController.Holder.instance
        bleController.destroy()
        presenter42?.cancelAll()
        serviceAdapter = null
        moreAdapter = null
        powerAdapter = null
        carServiceItems.clear()
        moreServiceItems.clear()
        energyItems.clear()
        bikeList.clear()
        rechargeData = null
        bluetoothDialog = null
        operationLog = null
        tipsMessage = null
        loadingDialog?.dismiss()
        loadingDialog = null
        energyItem = null
        bleController.destroy()
    }

    /**
     * After this the binding is null, so no binding!! method may run until initData binds the view
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On every resume while the presenter holds a payOrderNo, the order status is checked again
     * with type 4 through OrderStatusCallback.
     */
    override fun onResume() {
        super.onResume()
        presenter42?.let { presenter ->
            if (!TextUtils.isEmpty(presenter.payOrderNo)) {
                val model = presenter.model
                presenter.addDisposable(model?.checkOrderStatus(presenter.payOrderNo, 4, null, OrderStatusCallback(presenter)))
            }
        }
    }

    /**
     * Returns without change if a loading dialog is already showing. Otherwise it builds a new one
     * and attaches a FragmentListener as its confirm handler.
     */
    override fun showLoading() {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = BackCarDialog(activity)
        loadingDialog?.run {
            show()
            confirmListener = FragmentListener(this@PersonalMireBexFragment)
        }
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun showToast(s: String?){
        AppUtils.showToast(s)
    }

    override fun getLayoutResId(): Int  = R.layout.activity_use_bike_person_new
}
