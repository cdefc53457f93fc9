/*
 * Shows one bike's detail page (map, battery and range, signal bars and a tag menu) and sends
 * lock, unlock and whistle commands, trying Bluetooth first and falling back to presenter network
 * calls. MireBexPresenter loads the data and calls back into the view methods here, such as
 * showTagList, showBikeLocation, onLockStatusChanged and resetBleState, while this activity owns
 * all Bluetooth state. A Bluetooth command runs lockBike or unlockBike, then buildBleCommand. It
 * then calls writeCommand when already connected, or scanAndConnect, connectBleDevice and
 * enableNotify otherwise, and the reply is parsed in onCharacteristicChanged. lockCommand is the
 * shared pending-command flag, where empty means nothing to send. A visible progress dialog marks
 * a user-started operation, which the failure callbacks check before falling back.
 */
package com.dalribex.mebike.feature.person_company.mirebex

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.buletooth.BleCommandUtil
import com.dalribex.mebike.buletooth.BleProtocol
import com.dalribex.mebike.buletooth.BleProtocolV1
import com.dalribex.mebike.buletooth.BleProtocolV2
import com.dalribex.mebike.buletooth.BluetoothUtil
import com.dalribex.mebike.callback.DialogCallback
import com.dalribex.mebike.callback.SimpleCallback
import com.dalribex.mebike.data.AppConfig
import com.dalribex.mebike.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebike.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebike.data.response.company_personal.MireBexResponse
import com.dalribex.mebike.dialog.LoadingDialog4
import com.dalribex.mebike.dialog.TipsDialog
import com.dalribex.mebike.ext.loadImgNoHolder
import com.dalribex.mebike.feature.exclusive.iWillExchange.IwillExchangeActivity
import com.dalribex.mebike.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebike.feature.exclusive.shopping.renewalfee.RenewalFeeAct
import com.dalribex.mebike.feature.exclusive.shopping.selectBackAddress.SelectBackAddressActivity
import com.dalribex.mebike.feature.person_company.bike_location.BikeLocationActivity
import com.dalribex.mebike.feature.person_company.bike_repair.BikeRepairActivity
import com.dalribex.mebike.feature.person_company.dialog.MoreServiceDialog
import com.dalribex.mebike.feature.person_company.dialog.RechargeDialog
import com.dalribex.mebike.feature.person_company.repair_list.RepairListActivity
import com.dalribex.mebike.feature.mirebex.dialog.StatusDialog
import com.dalribex.mebike.util.CollectionUtils
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.ToastUtil
import com.dalribex.mebike.widget.SwipeGestureListener
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.githang.statusbar.StatusBarCompat
import kotlinx.android.synthetic.main.activity_use_bike_person.*

class MireBexActivity : BaseActivity(), MireBexContract.View2 {

	// Stays 0.0 until showBikeLocation runs, and the map click in setViewClick treats non-positive
	// coordinates as no known location.
	private var bikeLatitude: Double=0.0//经伟度
	private var bikeLongitude: Double=0.0//经伟度
	private var statusDialog: StatusDialog? = null
	// Filled by setRechargeData. checkRechargeRequired needs it non-null before it can show the
	// recharge dialog.
	private var rechargeData: RechargeCompleteResponse.DataBean? = null
	// The payload written by writeCommand. buildBleCommand rebuilds it before every Bluetooth lock
	// or unlock, and leaves it unchanged for lock types other than 1 or 2.
	private var bleCommand: ByteArray? = null//蓝牙指令
	// Set by onLockStatusChanged. When true, a lock confirmed over Bluetooth is reported through
	// reportBluetoothLock, and fallbacks use sendOnlineCommand instead of sendCommand.
	private var isOnlineMode: Boolean = false//在线
	private var bleDevice: BleDevice? = null//蓝牙设备
	private var progressDialog: LoadingDialog4? = null
	// Stored only so that reportBluetoothLock can pass them back after a successful Bluetooth
	// lock.
	private var lockCode: Int = 0//锁车接口刷新需要的参数
	private var lockMessage: String? = null//锁车接口刷新需要的参数
	private var bikeId: Int = 0
	// Shared by two writers: the recharge dialog selection and the Bluetooth replies (1 success, 0
	// failure). The presenter reads it through getConnectState.
	private var connectState: Int = 0
	private var presenter: MireBexContract.Presenter? = null
	private var mapPresenter: MapPresenter? = null
	private var tagAdapter: BikeTagAdapter? = null
	private val menuItemData = ArrayList<MireBexResponse.DataBean.TagListBean>()
	private val moreMenuItemData = ArrayList<MireBexResponse.DataBean.TagListBean>()
	// Points at whichever list was last clicked, so that tag 6 in onMoreMenuItemClick indexes the
	// same list the position came from.
	private var clickedMenuData: List<MireBexResponse.DataBean.TagListBean> = menuItemData
	private val changeBikeList = ArrayList<PersonalBikeResponse.DataBean>()
	private var bikeAddress: String? = ""
	private var orderNo = ""
	private var firstResume = true
	// Set by showRechargeHint and read by the goRechargeTv click: 1 opens the exchange page, 2
	// runs checkRechargeRequired, and 0 does nothing.
	private var rechargeTag: Int? = 0//充电提示按钮类型:0无

	// "A" is unlock, "B" is lock, and an empty string means no pending Bluetooth command. Scan,
	// connect, notify and write callbacks all return early when it is empty.
	private var lockCommand = ""//当前蓝牙指令
	private var lastLockState = -1//最后一次锁车状态

	// Matched in onActivityResult to recognise the return from the system Bluetooth settings
	// screen.
	private val bluetoothRequestCode = 291

	/**
	 * 接口中的实现方法
	 */
	override fun setPresenter(presenter: MireBexContract.Presenter?) {
		// Only forwards the presenter to the base class. The presenter field itself is assigned
		// directly in onInitView.
		this.setPageCallback(presenter)
	}

	override fun getLayoutResId() = R.layout.activity_use_bike_person


	override fun onInitView(savedInstanceState: Bundle?) {

		// The map view must receive the saved state before MapPresenter wraps it below.
		mapView.onCreate(savedInstanceState)


		AppConfig.leftRechargeDays = false
		bikeId = intent.getIntExtra("bikeId", 0)
		orderNo = intent.getStringExtra("orderNo");
		// The presenter is created before any view callback or loadBikeDetail call, because almost
		// every method here goes through it with safe calls.
		this.presenter = MireBexPresenter(this@MireBexActivity, this@MireBexActivity)
		this.mapPresenter = MapPresenter(mapView)
		setSupportActionBar(mireBexToolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		setListeners()
		//如果获取用车标志，就直接显示正在用车样式,否则显示我的专享样式
		if (ResourceUtil.isUsingBike()) {//显示正在用车样式
			showRidingTitle()
		} else {//显示我的专享样式
			showMyBikeTitle()
			mireBexToolbar.setNavigationIcon(R.mipmap.back_icon)
		}
		initRecyclerView()
		presenter?.loadBikeDetail()
		mireBexRightButton.visibility=View.GONE
		// Initialises the BleManager singleton with the application context. Reconnects are
		// retried 3 times, 3000 ms apart, and both connection and operations time out (3000 ms and
		// 10000 ms).
		BleManager.getInstance().init(application)
		val bleManager = BleManager.getInstance().enableLog(true).setReConnectCount(3, 3000).setConnectOverTime(3000)//重连
		bleManager.setOperateTimeout(10000)//操作超时

	}

	private fun initRecyclerView() {
		// The adapter keeps a reference to menuItemData itself, which is why showTagList mutates
		// that list in place.
		tagAdapter = BikeTagAdapter(this@MireBexActivity, menuItemData, R.layout.item_use_bike_person)
		itemRecyclerView.layoutManager = LinearLayoutManager(this@MireBexActivity)
		itemRecyclerView.adapter = tagAdapter
		tagAdapter?.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
			// A whole-item click goes through onMoreMenuItemClick, while a child view click goes
			// through onMenuItemClick, with the same tag value driving either.
			override fun onItemClick(view: View, position: Int) {
				clickedMenuData = menuItemData
				onMoreMenuItemClick(view, position, menuItemData[position].tag)
			}
		})
		tagAdapter?.setOnItemChildClickListener(object :
			BaseCommonAdapter.OnItemChildClickListener {
			override fun onItemChildClick(view: View, position: Int) {
				onMenuItemClick(view, position, menuItemData[position].tag)
			}
		})
	}

	/**
	 * 标签菜单单击事件
	 * @param view 控件
	 * @param i 位置
	 * @param tag 标签
	 */
	fun onMenuItemClick(view: View, i: Int, tag: Int) {
		// Tags 1 and 2 open the renewal page in modes 0 and 1. Any other tag opens the shop order
		// details, but only if the presenter returns a shop order number.
		when (tag) {
			1 -> RenewalFeeAct.start(this, 0, bikeId, presenter?.getBikeType(),presenter?.getOrderId()?.toInt())
			2 -> RenewalFeeAct.start(this, 1, bikeId, presenter?.getBikeType(), presenter?.getOrderId()?.toInt())
			else -> presenter?.getShopOrderNo()?.let { ShoppingOrderDetailsActivity.start(this, it, presenter?.getShopOrderStatus()) }
		}
	}

	/**
	 * 更多菜单单击事件
	 *
	 * @param view 控件
	 * @param i    位置
	 * @param tag  标签
	 */
	fun onMoreMenuItemClick(view: View, i: Int, tag: Int) {
		when (tag) {
			0 -> {
				// Tag 0 opens the more-service dialog over moreMenuItemData, turning the status
				// bar white while it is shown and transparent again on dismiss.
				val dialog = MoreServiceDialog.show(supportFragmentManager, moreMenuItemData)
				StatusBarCompat.setStatusBarColor(this, Color.WHITE, true)
				// Clicks in the dialog re-enter these same handlers. Switching clickedMenuData
				// first lets a tag 6 entry be read from the dialog list.
				dialog.setOnItemClick {
					clickedMenuData = moreMenuItemData
					onMoreMenuItemClick(view, it, moreMenuItemData[it].tag)
				}
				dialog.setOnItemChildClick {
					onMenuItemClick(view, it, moreMenuItemData[it].tag)
				}
				dialog.setOnDismiss {
					StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true)
				}
			}
			2 -> {
				setBottomPanel(true)
				IwillExchangeActivity.start(
					this,
					bikeId,
					presenter?.getBikeNo(),
					presenter?.getEndTime()!!,
					presenter?.getBikeModel(),
					presenter?.getOrderId(),
					presenter?.getBikeType()
				)
			}
			3 -> {
				setBottomPanel(true)
				BikeRepairActivity.start(
					this,
					presenter?.getBikeType(),
					bikeId,
					presenter?.getOrderId()
				)
			}
			//归还弹窗
			4 -> {
				// Asks for confirmation, and the bike is returned through the presenter only from
				// the right button.
				TipsDialog.show(supportFragmentManager,null,"确认要归还车辆吗？",2, R.mipmap.yellow_tips_icon,"再想想").setListener(object :DialogCallback(){
					override fun onRightClick() {
						super.onRightClick()
						presenter?.returnBike()
					}
				})
			}
			5 -> RenewalFeeAct.start(this, 5, bikeId, presenter?.getBikeType(),presenter?.getOrderId()?.toInt())
			6 -> {
				// Reads goPage from the clicked entry: 1 opens return address selection, 2 and 3
				// open the repair list in modes 1 and 2, and any other value does nothing.
				val moreServiceBean = clickedMenuData[i]
				when (moreServiceBean.goPage) {
					1 -> {
						SelectBackAddressActivity.start(
							this, 1, bikeId, presenter?.getBikeType(),
							presenter?.getBikeModel()
						)
					}
					else ->{
						when(moreServiceBean.goPage){
							2 ->RepairListActivity.start(this,1,bikeId)
							3 ->RepairListActivity.start(this,2,bikeId)
						}
					}
				}
			}
			7 -> {
				setBottomPanel(true)
				// Return confirm type 1 offers a two-button dialog whose right button confirms the
				// return. Any other type only shows the tip with a single acknowledge button.
				if (presenter?.getReturnConfirmType() == 1) {
					TipsDialog.show(
						supportFragmentManager,
						presenter?.getReturnTipTitle(),
						presenter?.getReturnTipContent(), 2,
						R.mipmap.yellow_tips_icon,
						"再想想",
						"继续退车",
						true).setListener(object : DialogCallback() {
						override fun onRightClick() {
							super.onRightClick()
							presenter?.confirmReturnBike()
						}
					})
				} else {
					TipsDialog.show(
						supportFragmentManager,
						presenter?.getReturnTipTitle(),
						presenter?.getReturnTipContent(), 1,
						R.mipmap.yellow_tips_icon,
						"",
						"好的")
				}
			}
			else -> return
		}
	}


	private fun setListeners() {
		// Each view registered here has its clicks routed to setViewClick below.
		setClickDelay(mireBexRightButton, 1)
		setClickDelay(whistleButton, 1)
		setClickDelay(openLockButton, 1)
		setClickDelay(closeLockButton, 1)
		setClickDelay(mapViewBg, 1)
		setClickDelay(changeBikeButton, 1)
		setClickDelay(openBluetoothHintLayout, 1)
		setClickDelay(moreServiceTv, 1)
		setClickDelay(transparentBgIv,1)
		setClickDelay(goRechargeTv,1)
		mireBexToolbar.setNavigationOnClickListener {
			finish()
		}

		// Swipes up, left or right on the more-service label all call setBottomPanel(false).
		var gestureDetector =
			GestureDetector(
				this,
				SwipeGestureListener(object : SwipeGestureListener.OnSwipeListener {
					override fun onSwipeUp() {
						setBottomPanel(false)
					}

					override fun onSwipeLeft() {
						setBottomPanel(false)
					}

					override fun onSwipeRight() {
						setBottomPanel(false)
					}

				})
			)

		// Returning true marks every touch on the label as consumed after the detector sees it.
		moreServiceTv.setOnTouchListener { _, event ->
			gestureDetector.onTouchEvent(event)
			true
		}
	}


	private fun showRidingTitle() {
		mireBexTitleTextView.text = "正在用车"
		companyLogoImageView.visibility = View.VISIBLE
	}

	private fun showMyBikeTitle() {
		mireBexTitleTextView.text = "我的专享"
		bikeNameTextView.visibility = View.VISIBLE
	}

	// Swaps to the bike and order in the new intent. Resetting firstResume makes the next onResume
	// issue the first-time bike info request again.
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		bikeId = intent.getIntExtra("bikeId", 0)
		orderNo = intent.getStringExtra("orderNo")!!
		firstResume = true
	}

	override fun onResume() {
		super.onResume()
		// Only the first resume after creation or a new intent passes true to requestBikeInfo, and
		// later resumes use the default call.
		if (firstResume) {
			firstResume = false
			presenter?.requestBikeInfo(true)
		} else {
			presenter?.requestBikeInfo()
		}
		mapPresenter?.onResume()
		// This may start a scan via initToolbar when no device is connected.
		refreshBluetoothStatus()
	}

	override fun onPause() {
		super.onPause()
		mapPresenter?.onPause()
		// Stops the presenter refresh so it does not keep running while the page is hidden.
		presenter?.stopRefresh()
	}

	override fun onDestroy() {
		super.onDestroy()
		mapPresenter?.onDestroy()
		// Destroys the whole BleManager singleton, not only this page's connection.
		BleManager.getInstance().destroy()
	}

	override fun setChangeBikeVisible(isVisible: Boolean) {
		changeBikeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	override fun setViewClick(v: View?) {
		super.setViewClick(v)
		when (v) {
			mireBexRightButton -> presenter?.onRightButtonClick()
			whistleButton -> {
				// Whistle, unlock and lock are all blocked while checkRechargeRequired shows the
				// recharge dialog.
				if (!checkRechargeRequired()) {//鸣笛
					presenter?.sendCommand("C", null)
				}
			}
			openLockButton -> {//解锁
				if (!checkRechargeRequired()) {
					lockCommand = "A"
					unlockBike()
				}
			}
			closeLockButton -> {//锁车
				if (!checkRechargeRequired()) {
					lockCommand = "B"
					lockBike(false)
				}
			}
			mapViewBg -> {
				// Coordinates left at 0.0 mean no location yet. For example, latitude 0.0 and
				// longitude 0.0 ignore the click.
				if (bikeLongitude > 0 || bikeLatitude > 0) {
					BikeLocationActivity.start(this,bikeId)
				}
			}
			changeBikeButton -> {
				// A cached list is shown at once. Otherwise the presenter fetches it and then
				// calls showChangeBikeList, which caches it and opens the dialog.
				if (!CollectionUtils.isEmpty(changeBikeList)) {
					showChangeBikeDialog()
				} else {
					presenter?.requestChangeBikeList()
				}
			}
			openBluetoothHintLayout -> {//跳转到系统的蓝牙设置页
				startActivityForResult(
					Intent(Settings.ACTION_BLUETOOTH_SETTINGS),
					bluetoothRequestCode
				)
			}
			moreServiceTv -> setBottomPanel(false)
			transparentBgIv -> {
				setBottomPanel(true)
			}
			goRechargeTv->{
				when(rechargeTag){
					// Tag 1 opens the exchange page. Tag 2 shows the recharge dialog only under
					// the conditions that checkRechargeRequired checks.
					1-> IwillExchangeActivity.start(this,bikeId,presenter?.getBikeNo(),presenter?.getEndTime()!!,presenter?.getBikeModel(),presenter?.getOrderId(),presenter?.getBikeType())
					2-> checkRechargeRequired()
				}
			}
		}
	}

	// Returns true only when presenter goRecharge is 2 and rechargeData is loaded, after showing
	// the recharge dialog. Callers then skip their command.
	private fun checkRechargeRequired(): Boolean {
		//goRecharge=2的时候，去充电
		if (presenter?.getGoRecharge() == 2 && rechargeData != null) {
			RechargeDialog.show(supportFragmentManager, rechargeData!!)
					.setOnSelected {
						// The selection is kept in connectState so the presenter can read it
						// through getConnectState when completing the recharge.
						connectState = it
						// Selection 1 first shows a battery-full reminder, and completeRecharge
						// runs from its left button. Any other selection completes straight away.
						if (it == 1) {
							val dialog=TipsDialog
								.show(supportFragmentManager, "", "请确保充电器绿灯已亮，电池已充满。如未充满，可能导致电量计算偏差", 2, R.mipmap.yellow_tips_icon, "确认", "取消",false)
							dialog.setListener(object : DialogCallback() {
								override fun onLeftClick() {
									presenter?.completeRecharge()
								}
							})
						} else {
							presenter?.completeRecharge()
						}
					}
			return true
		}
		return false
	}

	// Resets the Bluetooth link: it clears the pending command, drops any connected device and
	// scans again, but returns at once unless isBluetoothReady holds.
	fun initToolbar() {
		if (!isBluetoothReady) {
			return
		}
		// Clearing the command first means the reconnect that follows only connects. It will not
		// write, and an empty scan will not fall back to the network.
		lockCommand = ""
		if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
			BleManager.getInstance().disconnect(bleDevice)
		}
		bleDevice = null
		scanAndConnect()
	}


	private fun showChangeBikeDialog() {
		ChangeBikeDialog
				.show(supportFragmentManager, changeBikeList)
				.setListener(object : DialogCallback() {
					override fun onContentSelected(content: String) {
						super.onContentSelected(content)
						// The dialog reports the chosen position as a string, which indexes
						// changeBikeList to get the new bikeId.
						val position = content.toInt()
						bikeId = changeBikeList[position].bikeId
						// The old bike's Bluetooth connection is dropped before the new bike's
						// info is requested with the first-time flag.
						if (isBleConnected()) {
							BleManager.getInstance().disconnect(bleDevice)
							bleDevice = null
						}
						presenter?.stopRefresh()
						presenter?.requestBikeInfo(true)
					}
				})
	}

	override fun showProgressDialog2() {
			TipsDialog.show(supportFragmentManager, "", "提交成功，请等待后台审核", 1, R.drawable.icon_tips_succeed,"","好的")
	}

	override fun showPermissionSettingsDialog(): Int {
		// Hands the current bikeId to the presenter.
		return bikeId
	}

	override fun updateBattery(progress: Int, batteryLevelText: String, distanceProgress: Int, extensionMileageText: String) {
		canDriveDistanceTextView.text = extensionMileageText
		canDriveDistanceProgress.progress = distanceProgress

		batteryTextView.text = batteryLevelText
		batteryProgress.progress = progress
	}

	override fun showBikeImage(bikeUrl: String) {
		bikeImageView.loadImgNoHolder(bikeUrl)
	}

	override fun showBikeName(bikeName: String) {
		bikeNameTextView.text = bikeName
	}

	override fun showBikeLocation(bikeLatitude: Double, bikeLongitude: Double, bikeStandard: String?, bikeAddress: String?) {
		// The coordinates are stored as well because the map click in setViewClick checks them.
		mapPresenter?.setBikeLocation(bikeLatitude, bikeLongitude)
		bikeAddressTextView.text = bikeStandard
		this.bikeAddress = bikeAddress
		this.bikeLatitude=bikeLatitude
		this.bikeLongitude=bikeLongitude
	}

	override fun showTagList(itemData: ArrayList<MireBexResponse.DataBean.TagListBean>) {
		// The list is cleared and refilled rather than replaced, because the adapter and
		// clickedMenuData hold this same list instance.
		menuItemData.clear()
		if (!itemData.isEmpty()) {
			menuItemData.addAll(itemData)
		}
		tagAdapter?.notifyDataSetChanged()
	}

	@SuppressLint("SetTextI18n")
	override fun showMoreMenu(itemData: ArrayList<MireBexResponse.DataBean.TagListBean>) {
		// Mutated in place for the same reason, since clickedMenuData and the more-service dialog
		// use this instance.
		moreMenuItemData.clear()
		if (!itemData.isEmpty()) {
			moreMenuItemData.addAll(itemData)

		}
	}

	override fun showChangeBikeList(mData: ArrayList<PersonalBikeResponse.DataBean>) {
		changeBikeList.clear()
		changeBikeList.addAll(mData)
		showChangeBikeDialog()
	}

	override fun showStatusDialog() {
		// An existing dialog that is still showing is kept, so repeated calls do not stack
		// dialogs.
		if (statusDialog != null && statusDialog?.isShowing()!!) {
			return
		}
		statusDialog = StatusDialog(this@MireBexActivity)
		statusDialog?.show()
		statusDialog?.setCallback(object : SimpleCallback {
			override fun onCallback() {
				// Closing the status dialog stops the presenter's refresh loop.
				presenter?.stopRefresh()
			}
		})
	}

	override fun dismissStatusDialog() {
		statusDialog?.dismiss()
	}

	override fun getOrderNo(): String {
		return orderNo
	}

	override fun getConnectState(): Int {
		return connectState
	}

	override fun showBluetoothFailed() {
		ToastUtil.showToast(this, "操作失败,请打开蓝牙重试")
	}

	override fun onLockStatusChanged(isOnlineMode: Boolean, lockCode: Int, lockMessage: String?) {
		// The mode and the lock code and message are stored before lockBike runs, because the
		// reply handler and the fallbacks read them later.
		this.isOnlineMode = isOnlineMode
		this.lockCode = lockCode
		this.lockMessage = lockMessage
		// In online mode no progress dialog is shown, and the network fallback goes through
		// sendOnlineCommand.
		lockBike(this.isOnlineMode)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == bluetoothRequestCode) {
			// On return from the settings screen, a reconnect is attempted only if Bluetooth is
			// now on.
			if (BluetoothUtil.isBluetoothEnabled()) {
				initToolbar()
				ToastUtil.showToast(this, getString(R.string.use_bike_bluetooth_open))
			}
		}
	}

	private fun showProgressDialog() {
		// Created once and made non-cancelable. Whether it is showing is later used as the marker
		// of a user-started Bluetooth operation.
		if (progressDialog == null) {
			progressDialog = LoadingDialog4(this)
			progressDialog?.setCancelable(false)
			progressDialog?.setCanceledOnTouchOutside(false)
		}
		if (!progressDialog?.isShowing!!) {
			progressDialog?.show()
		}
	}

	private fun dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog?.dismiss()
		}
	}

	/**
	 * 发送指令失败,改为请求在线接口
	 */
	private fun sendLockCommand() {
		if (TextUtils.isEmpty(lockCommand)) {
			return
		}
		if (isOnlineMode) {
			presenter?.sendOnlineCommand("B", true, null)
		} else {
			presenter?.sendCommand(lockCommand, null)
		}
	}

	/**
	 * 锁车指令
	 * @param isActive false:显示加载框
	 */
	private fun lockBike(isActive: Boolean) {
		// With Bluetooth ready, a lock command (type 2) is built and either written now or after
		// scan and connect. Otherwise it goes straight to the network.
		if (isBluetoothReady) {

			lastLockState = -1
			lockCommand = "B"
			buildBleCommand(2)
			// isActive true (the online-mode path from onLockStatusChanged) runs without the
			// progress dialog, so the connect-failure fallback does not fire for it.
			if(!isActive) {
				showProgressDialog()
			}
			if (isBleConnected()) {
				writeCommand()
			} else {
				scanAndConnect()
			}
		} else {
			// A bikeId of 0 means no bike is loaded, so nothing is sent.
			if (bikeId == 0) {
				return
			}
			if (!isActive){
				presenter?.sendCommand("B", null)
			}else{
				presenter?.sendOnlineCommand("B", isActive, null)
			}
		}
	}

	/**
	 * 开锁指令
	 */
	private fun unlockBike() {
		// Like lockBike but builds type 1 and always shows the progress dialog. The network path
		// always uses sendCommand("A").
		if (isBluetoothReady) {
			lastLockState = -1
			lockCommand = "A"
			buildBleCommand(1)
			showProgressDialog()
			if (isBleConnected()) {
				writeCommand()
			} else {
				scanAndConnect()

			}
		} else {
			if (bikeId == 0) {
				return
			}
				presenter?.sendCommand("A", null)
		}
	}

	private fun buildBleCommand(unLock: Int) {
		// Lock type 1 uses the V1 builder and type 2 the V2 builder. The argument is 1 for unlock
		// and 2 for lock, as passed by unlockBike and lockBike.
		if (presenter != null && presenter?.getLockType() == 1) {
			bleCommand = BleCommandUtil.buildCommandV1(unLock)
		} else if (presenter != null && presenter?.getLockType() == 2) {
			bleCommand = BleCommandUtil.buildCommandV2(unLock)
		}
	}


	private fun scanAndConnect() {
		// A scan already running is cancelled first so the new callback is the one receiving
		// results.
		if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
			BleManager.getInstance().cancelScan()
		}
		BleManager.getInstance().scan(object : BleScanCallback() {
			override fun onScanStarted(success: Boolean) {}
			override fun onScanning(bleDevice: BleDevice?) {
				if (bleDevice != null) {
					// Only the device whose MAC equals the presenter's Bluetooth MAC is used. The
					// first match stops the scan and is connected.
					if (TextUtils.equals(bleDevice.mac, presenter?.getBluetoothMac())) {
						BleManager.getInstance().cancelScan()
						this@MireBexActivity.bleDevice = bleDevice
						connectBleDevice(bleDevice)
					}
				}
			}

			override fun onScanFinished(scanResultList: List<BleDevice>) {
				// The network fallback here runs only when the scan found no devices at all, and
				// only if a command is still pending.
				if (CollectionUtils.isEmpty(scanResultList)) {
					dismissProgressDialog()
					if (TextUtils.isEmpty(lockCommand)) {
						return
					}
					if (!isOnlineMode) {
						presenter?.sendCommand(lockCommand, null)
					} else {
						presenter?.sendOnlineCommand(lockCommand, isOnlineMode, null)
					}
				}
			}

		})
	}

	private fun connectBleDevice(device: BleDevice) {
		BleManager.getInstance().connect(device, object : BleGattCallback() {
			override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
				// The fallback runs only while the progress dialog is showing. It then destroys
				// the BleManager, hides the dialog and resends through sendLockCommand.
				if (progressDialog != null && progressDialog?.isShowing()!!) {
					BleManager.getInstance().destroy()
					dismissProgressDialog()
					sendLockCommand()
				}
			}

			override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
				// Notifications are enabled first so the device's reply can reach
				// onCharacteristicChanged.
				enableNotify()
				if (TextUtils.isEmpty(lockCommand)) {
					return
				}
				writeCommand()
			}

			override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {
				// The pending command is captured before refreshBluetoothStatus. When disconnected
				// with Bluetooth ready, that call reaches initToolbar, which clears lockCommand.
				val pendingCommand = lockCommand
				refreshBluetoothStatus()
				bleDevice = null
				if (TextUtils.isEmpty(pendingCommand)) {
					return
				}
				// Online mode relocks over the network only while the status dialog is up. Offline
				// mode resends the captured command only while the progress dialog is up.
				if (isOnlineMode) {
					if (statusDialog != null && statusDialog?.isShowing()!!) {
						presenter?.sendOnlineCommand("B", true, null)
					}
				} else {
					if (progressDialog != null && progressDialog?.isShowing()!!) {
						dismissProgressDialog()
						presenter?.sendCommand(pendingCommand, null)
					}
				}
			}

			override fun onStartConnect() {}

		})
	}

	private fun enableNotify() {
		// createProtocol is non-null only for lock types 1 and 2, which isBluetoothReady requires
		// before any scan or connect starts.
		BleManager.getInstance().notify(bleDevice, createProtocol()!!.serviceUuid().toString(), createProtocol()!!.notifyUuid().toString(), object : BleNotifyCallback() {
			override fun onNotifySuccess() {
				println("setNotify成功====")
				refreshBluetoothStatus()
				// The command is written again once notifications are on, and writeCommand itself
				// returns when nothing is pending.
				writeCommand()
			}

			override fun onNotifyFailure(exception: BleException) {
				println("setNotify失败====")
			}

			override fun onCharacteristicChanged(data: ByteArray?) {
				dismissProgressDialog()
				if (data == null) {
					return
				} else if (presenter != null && presenter?.getLockType() == 1) {
					// V1 reply: data[1] gives a length n, and the status byte sits at data[n + 1].
					// For example, data[1] = 2 reads data[3] and needs at least 4 bytes, and 0
					// means success.
					val commandLength: Byte = if (data.size > 1) data[1] else 0
					if (data.size > commandLength + 1) {
						val currentPosition = data[commandLength + 1]
						if (currentPosition == 0.toByte()) {
							connectState = 1
							// Success for a lock is reported to the backend in online mode with
							// the stored lock code and message. Offline mode only shows a toast.
							if (TextUtils.equals(lockCommand, "B")) {//如果是锁车指令，则通知后台
								if (isOnlineMode) {
									presenter?.reportBluetoothLock(lockCode, lockMessage, true)
								} else {
									ToastUtil.showToast(this@MireBexActivity, "蓝牙锁车成功")
								}
							} else {
								ToastUtil.showToast(this@MireBexActivity, "蓝牙启动成功")
							}
						} else {
							connectState = 0
							if (TextUtils.equals(lockCommand, "B")) {
								ToastUtil.showToast(this@MireBexActivity, "蓝牙锁车失败")
							} else {
								ToastUtil.showToast(this@MireBexActivity, "蓝牙启动失败")
							}
							// Any non-zero status falls back to the network through
							// sendLockCommand.
							sendLockCommand()
						}
					}
				} else if (presenter != null && presenter?.getLockType() == 2) {
					// V2 reply: needs more than 7 bytes and a first byte of 0x4d. data[1] selects
					// the reply kind (0x01 handled as unlock, 0x02 as lock), and data[6] equal to
					// 0 means success.
					if (data.size > 7) {
						if (data[0] == 0x4d.toByte()) {
							when (data[1]) {
								0x01.toByte() -> if (data[6] == 0.toByte()) {
									ToastUtil.showToast(this@MireBexActivity, "蓝牙开锁成功")
									connectState = 1
								} else {
									connectState = 0
									ToastUtil.showToast(this@MireBexActivity, "蓝牙启动失败")
									sendLockCommand()
								}
								0x02.toByte() -> if (data[6] == 0.toByte()) {
									connectState = 1
									if (isOnlineMode) {
										presenter?.reportBluetoothLock(lockCode, lockMessage, true)
									} else {
										ToastUtil.showToast(this@MireBexActivity, "蓝牙锁车成功")
									}
								} else {
									connectState = 0
									ToastUtil.showToast(this@MireBexActivity, "蓝牙锁车失败")
									sendLockCommand()
								}
							}
						}
					}
				}

			}

		})
	}

	private fun createProtocol(): BleProtocol? {
		// A new protocol object is built on each call. Any lock type other than 1 or 2 yields
		// null.
		if (presenter != null && presenter?.getLockType() == 1) {
			return BleProtocolV1()
		} else if (presenter != null && presenter?.getLockType() == 2) {
			return BleProtocolV2()
		}
		return null
	}

	/**
	 * 发送指令
	 */
	private fun writeCommand() {
		// Writes bleCommand to the protocol's write characteristic. The result arrives as a
		// notification, and the callbacks here only hide the progress dialog.
		if (TextUtils.isEmpty(lockCommand)) {
			return
		}
		BleManager.getInstance().write(bleDevice,
			createProtocol()!!.serviceUuid().toString(), createProtocol()!!.writeUuid().toString(), bleCommand, object : BleWriteCallback() {
			// lockCommand is not cleared after a write, so a later disconnect still treats it as
			// pending.
			override fun onWriteSuccess(current: Int, total: Int, data: ByteArray) {
				println("执行成功====")
				dismissProgressDialog()
			}

			override fun onWriteFailure(exception: BleException) {
				dismissProgressDialog()
			}

		})
	}

	//判断蓝牙是否可用
	private val isBluetoothReady: Boolean
		get() {
			// Bluetooth is used only if the presenter has a MAC, the phone supports BLE, Bluetooth
			// is on and the lock type is 1 or 2.
			return !TextUtils.isEmpty(presenter?.getBluetoothMac()) && BluetoothUtil.isSupportBle() && BluetoothUtil.isBluetoothEnabled() &&
				(presenter != null && presenter?.getLockType() == 1 ||
				presenter != null && presenter?.getLockType() == 2)
		}

	/**
	 * 判断蓝牙是否连接
	 */
	override fun isBleConnected(): Boolean {
		// True only for a stored device that BleManager still reports as connected.
		return bleDevice != null && BleManager.getInstance().isConnected(bleDevice)
	}

	override fun showCompanyLogo(logoImageUrl: String) {
		companyLogoImageView.loadImgNoHolder(logoImageUrl)
	}

	override fun setRightButtonVisible(isVisible: Boolean) {
		mireBexRightButton.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	override fun setBikeIdAndRefresh(bikeId: Int) {
		this.bikeId = bikeId
		presenter?.loadBikeDetail()
		// Recharge data is requested only while none has been received, so later refreshes do not
		// fetch it again.
		if (rechargeData == null) {
			presenter?.requestRechargeData()
		}
	}

	override fun setRechargeData(bean: RechargeCompleteResponse.DataBean) {
		this.rechargeData = bean
	}

	override fun onBackPressed() {
		// The back key is ignored while the using-bike flag is set, although the toolbar
		// navigation still finishes the page.
		if (!ResourceUtil.isUsingBike()) {
			super.onBackPressed()
		}
	}

	override fun resetBleState() {
		// Clears the pending command and drops the connection. It then sets a scan rule limited to
		// the bike's MAC with a 3000 ms timeout before rescanning.
		lockCommand = ""
		if (isBleConnected()) {
			BleManager.getInstance().disconnect(bleDevice)
		}
		val bleScanRuleConfig = BleScanRuleConfig.Builder()
			.setDeviceMac(presenter?.getBluetoothMac())
			.setScanTimeOut(3000)
			.build()

		BleManager.getInstance().initScanRule(bleScanRuleConfig)
		if (isBluetoothReady) {
			scanAndConnect()
		}
	}

	override fun updateSignalIntensity(gprsIntensity: Int, gpsIntensity: Int) {
		gpsSignalIntensityView.setIntensity(gpsIntensity)
		gprsSignalIntensityView.setIntensity(gprsIntensity)
		//gprs信号弱且蓝牙未打开时显示打开蓝牙提示
		if (gprsIntensity < 4 && !BleManager.getInstance().isBlueEnable) {
			openBluetoothHintLayout.visibility = View.VISIBLE
			openBluetoothHintLayoutTv.visibility = View.VISIBLE
		} else {
			openBluetoothHintLayout.visibility = View.GONE
			openBluetoothHintLayoutTv.visibility = View.GONE
		}
	}

	// Recharging mode hides the bike image, the bottom view and the range and battery rows, and
	// shows only the recharging label and image.
	override fun setRechargingMode(isRecharging: Boolean) {
		if (isRecharging) {
			bikeImageView.visibility = View.GONE
			bottomView.visibility = View.GONE

			canDriveDistanceTextView.visibility = View.GONE
			canDriveDistanceProgress.visibility = View.GONE
			distanceTitle.visibility = View.GONE

			batteryTitle.visibility = View.GONE
			batteryTextView.visibility = View.GONE
			batteryProgress.visibility = View.GONE

			rechargingTv.visibility = View.VISIBLE
			rechargingIv.visibility = View.VISIBLE
		} else {
			bikeImageView.visibility = View.VISIBLE
			bottomView.visibility = View.VISIBLE

			canDriveDistanceTextView.visibility = View.VISIBLE
			canDriveDistanceProgress.visibility = View.VISIBLE
			distanceTitle.visibility = View.VISIBLE

			batteryTitle.visibility = View.VISIBLE
			batteryProgress.visibility = View.VISIBLE
			batteryTextView.visibility = View.VISIBLE

			rechargingTv.visibility = View.GONE
			rechargingIv.visibility = View.GONE
		}
	}

	override fun showBluetoothUnsupported() {
		bluetoothConnectStatusTextView.text = "不支持蓝牙"
		bluetoothConnectStatusTextView.setTextColor(ContextCompat.getColor(this, R.color.text_second_color))
	}

	@SuppressLint("SetTextI18n", "ResourceAsColor")
	override fun showRechargeHint(isShow: Boolean, rechargeHint: String?, rechargeText: String?, rechargeTag: Int?) {
		// The hint switches the range and battery texts and bars to the tip colour and charge
		// drawable, and stores rechargeTag for the goRechargeTv click.
		if (isShow) {
			needRechargeingConsl.visibility = View.VISIBLE
			canDriveDistanceTextView.setTextColor(ResourceUtil.getColor(R.color.text_tip_color))
			distanceTitle.setTextColor(ResourceUtil.getColor(R.color.text_tip_color))

			batteryTextView.setTextColor(ResourceUtil.getColor(R.color.text_tip_color))

			batteryTitle.setTextColor(ResourceUtil.getColor(R.color.text_tip_color))

			batteryProgress.progressDrawable = ResourceUtil.getDrawable(R.drawable.use_bike_progress_charge_bg)
			canDriveDistanceProgress.progressDrawable = ResourceUtil.getDrawable(R.drawable.use_bike_progress_charge_bg)

			batteryTitle.text = "请尽快充电"
			goRechargeTv.text = rechargeText
			goRechargeDescTv.text = rechargeHint

			this.rechargeTag = rechargeTag
		} else {
			needRechargeingConsl.visibility = View.GONE

			canDriveDistanceTextView.setTextColor(ResourceUtil.getColor(R.color.text_first_color))
			distanceTitle.setTextColor(ResourceUtil.getColor(R.color.text_first_color))

			batteryTextView.setTextColor(ResourceUtil.getColor(R.color.text_first_color))

			batteryTitle.setTextColor(ResourceUtil.getColor(R.color.text_first_color))

			batteryProgress.progressDrawable = ResourceUtil.getDrawable(R.drawable.use_bike_progress_bg)
			canDriveDistanceProgress.progressDrawable = ResourceUtil.getDrawable(R.drawable.use_bike_progress_bg)

			batteryTitle.text = "当前电量"
			// Hiding the hint resets the tag to 0, so goRechargeTv then does nothing.
			this.rechargeTag = 0
		}
	}

	override fun refreshBluetoothStatus() {
		if (!isBleConnected()) {
			// A null presenter or support flag counts as supported. That path shows "not
			// connected" and calls initToolbar, which rescans when Bluetooth is ready.
			if (presenter?.isSupportBluetooth() != false) {
				bluetoothConnectStatusTextView.text = "蓝牙未连接"
				bluetoothConnectStatusTextView.setTextColor(ContextCompat.getColor(this, R.color.text_second_color))

				bluetoothIcon.setImageResource(R.mipmap.bluetooth_gray_icon)
				initToolbar()
			} else {
				bluetoothConnectStatusTextView.text = "不支持蓝牙"
				bluetoothConnectStatusTextView.setTextColor(ContextCompat.getColor(this, R.color.text_second_color))
			}
		} else {
			// Reached on resume, on disconnect and after notifications are enabled, the last of
			// which is the usual way the status turns to connected.
			bluetoothConnectStatusTextView.text = "蓝牙已连接"
			bluetoothIcon.setImageResource(R.mipmap.bluetooth_blue_icon)
			bluetoothConnectStatusTextView.setTextColor(ContextCompat.getColor(this,R.color.color_0076ff))
		}
	}

	private fun setBottomPanel(isShowBottomPanel: Boolean) {
	}

	companion object

}
