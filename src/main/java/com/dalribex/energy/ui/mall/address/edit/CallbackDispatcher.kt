/*
 * Routes callbacks from many unrelated screens, dialogs, adapters and CameraX objects through one
 * class. Each interface method casts target to the type its branch expects, and methods with
 * several branches choose one by kind, so the pair given to the constructor must match or the cast
 * throws ClassCastException when the callback fires. Most branches read and write public fields of
 * the target screen, then start an activity, refresh a presenter or notify an adapter. The CameraX
 * branches reach non-public fields and methods by reflection through cameraFieldOf and callCamera,
 * and leave the completer where the camera code can resolve it. Methods without a kind switch
 * ignore kind and always cast target to a single type.
 */
package com.dalribex.energy.ui.mall.address.edit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import app.bike.area.AreaPresenter
import com.dalribex.appointment.ui.dialog.DriveDistancePickerDialog
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.data.entity.mall.bike.BikeMallStoreListEntity
import com.dalribex.energy.databinding.ActivityShippingAddressEditBinding
import com.dalribex.energy.ui.mall.bike.product.details.BikeMallProductDetailsActivity
import com.dalribex.energy.ui.mall.bike.product.details.BikeMallSelectProductStyleViewModel
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.dialog.ShareDialog
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog.RenewalDialog
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.fragment.ProductOrderFragment
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.dalribex.mebikeapp.feature.events.EventsFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig.AboutBikeConfigAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.bill.BillListsAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult.BuyResultActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeOrderConfirmNewFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikePresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.RenewalFeeAct
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity
import com.dalribex.mebikeapp.feature.belletor.condition.BuyConditionActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.login.LoginActivity
import com.dalribex.mebikeapp.feature.login.SendVerificationCodeFragment
import com.dalribex.mebikeapp.feature.main.MainFragment
import com.dalribex.mebikeapp.feature.main.MainPagePresenter
import com.dalribex.mebikeapp.feature.main.adapter.BottomButtonAdapter
import com.dalribex.mebikeapp.feature.main.dialog.AdvertDialogPagerAdapter
import com.dalribex.mebikeapp.feature.main.teasing.illegal.ReportIllegalFragment
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexViewModel
import com.dalribex.mebikeapp.feature.usercenter.changephone.InputVerificationCodeFragment
import com.dalribex.mebikeapp.widget.ShareView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velnono.base.adapter.BaseBindingAdapter
import com.velnono.network.data.BaseResponse
import com.velnono.common.widget.wheelpicker.WheelPicker
import com.mmuu.travel.client.R
import callback.SelectionListener
import app.dispatch.BundleUtils
import app.dispatch.ViewEventRouter
import app.net.ApiRequest
import order.OrderStatusPresenter
import productorder.RenewRequestCallback
import productorder.RenewResponseCallback
import session.AppSession
import screen.ScreenUtils
import app.navigation.ActivityNavigator
import app.navigation.FragmentNavigator
import app.navigation.ResourceUtils
import app.navigation.WeChatShareUtils
import java.util.concurrent.atomic.AtomicReference
import app.order.OrderResultListener
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.functions.Consumer

/**
 * Shared callback for many screens: [kind] picks the branch to run and [target] is the object it acts on.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
  ActivityResultCallback<Any?>,
  CallbackToFutureAdapter.Resolver<Any?>,
  CameraCharacteristicsProvider,
  SurfaceRequest.TransformationInfoListener,
  WheelPicker.WheelListener,
  SelectionListener,
  Consumer<Any?>,
  ShareView.ShareItemClickListener,
  BaseCommonAdapter.OnItemClickListener,
  BaseCommonAdapter.OnItemChildClickListener,
  OrderResultListener,
  SelectPayTypeDialog.PayTypeListener,
  BuyBelleTorDialog.CardDialogListener,
  SendVerificationCodeFragment.PhoneConfirmListener,
  NestedScrollView.OnScrollChangeListener,
  BaseBindingAdapter.OnItemClickListener,
  AdvertDialogPagerAdapter.OnAdvertClickListener {

  /**
   * Stores the completer as the session's release completer while holding the session's own lock,
   * so the null check and the write happen as one step. A second call before the first completer
   * is cleared fails checkState with IllegalStateException. The returned text is the tag that
   * CallbackToFutureAdapter attaches to the future.
   */
  private fun releaseCaptureSession(completer: CallbackToFutureAdapter.Completer<Any?>): String {
    val session = target!!
    // The lock object is read by reflection; if that field is null, the !! throws before any state
    // changes.
    synchronized(cameraField(session, "mSessionLock")!!) {
      androidx.core.util.Preconditions.checkState(cameraField(session, "mReleaseCompleter") == null, "Release completer expected to be null")
      setCameraField(session, "mReleaseCompleter", completer)
      return "Release[session=$session]"
    }
  }

  /**
   * Ignores kind. Channel 1 shares to the timeline and channel 0 to a chat session; any other
   * channel does nothing and leaves the dialog open. Both branches pass on the dialog's own share
   * listener, so the share result reaches whatever listener was set on the dialog.
   */
  override fun onShareItemClick(channel: Int) {
    val dialog = target as ShareDialog
    val innerListener = dialog.shareListener
    when (channel) {
      1 -> {
        // Decodes the launcher icon again on every click and uses it as the share thumbnail.
        WeChatShareUtils.shareWebpageToTimeline(
          dialog.shareUrl, dialog.shareTitle, dialog.shareContent,
          BitmapFactory.decodeResource(App.instance.resources, R.mipmap.ic_launcher), "222", 0, innerListener
        )
        dialog.dismiss()
      }

      0 -> {
        WeChatShareUtils.shareWebpageToSession(
          dialog.shareUrl, dialog.shareTitle, dialog.shareContent,
          BitmapFactory.decodeResource(App.instance.resources, R.mipmap.ic_launcher), "222", 0, innerListener
        )
        dialog.dismiss()
      }
    }
  }

  /**
   * Ignores kind; target must be an AreaPresenter, and the loaded list, which may be null, goes
   * unchanged to its view.
   */
  override fun onAreasLoaded(items: List<*>?) {
    val presenter = target as AreaPresenter
    presenter.view.showServiceAreas(items)
  }

  /**
   * Chooses a screen by kind: 14, 15, 18, 22 and 27 each have their own branch, and every other
   * kind is handled as ReportIllegalFragment. position indexes a list held by the target, so a
   * stale position throws IndexOutOfBoundsException. onAdvertClick also ends up here.
   */
  override fun onItemClick(position: Int) {
    when (kind) {
      14 -> {
        val activity = target as AppealListActivity
        val bundle = Bundle()
        bundle.putString("orderNo", activity.appealList[position].orderNo)
        // Any exception from building or running the route is swallowed, so a failed navigation
        // leaves the user on the list.
        try {
          ARouter.getInstance()
          ARouter.getInstance().build("/order/appeal/details").with(bundle).navigation()
        } catch (e: Exception) {
        }
      }

      15 -> {
        val fragment = target as EventsFragment
        // Users who are not logged in go to login instead of the advert.
        if (!ResourceUtils.isLogin()) {
          ActivityNavigator.toLogin(fragment.context)
        } else {
          val card = fragment.advertList[position]
          ActivityNavigator.openAdvertisement(fragment.activity, card)
        }
      }

      18 -> {
        val activity = target as BillListsAct
        val billItem = activity.billList[position]
        // Status 0 reopens the config screen for that order, and statuses 5 and 6 open the
        // progress screen. Any other status opens the progress screen when goodsType is 1 or 2,
        // and the result screen otherwise. For example, status 3 with goodsType 2 opens progress,
        // while status 3 with goodsType 4 opens BuyResultActivity.
        when (billItem.orderStatus) {
          // Passes 1 first and the order number last, with empty strings and zeros in between. The
          // child-click launch passes 0 first and fills in the product fields instead.
          0 ->
            BuyBikeConfigActivity.ActivityLauncher.launch(
              activity,
              1,
              "",
              "",
              "",
              "",
              0,
              0,
              0,
              billItem.orderNo,
            )

          5, 6 -> {
            val intent = Intent(activity, BuyOrderProgressAct::class.java)
            intent.putExtra("orderNo", billItem.orderNo)
            intent.putExtra("orderStatus", billItem.orderStatus)
            intent.putExtra("goodsType", billItem.goodsType)
            intent.putExtra("plateNo", "")
            activity.startActivity(intent)
          }

          else ->
            if (billItem.goodsType == 1 || billItem.goodsType == 2) {
              val intent = Intent(activity, BuyOrderProgressAct::class.java)
              intent.putExtra("orderNo", billItem.orderNo)
              intent.putExtra("orderStatus", billItem.orderStatus)
              intent.putExtra("goodsType", billItem.goodsType)
              intent.putExtra("plateNo", "")
              activity.startActivity(intent)
            } else {
              val intent = Intent(activity, BuyResultActivity::class.java)
              intent.putExtra("orderNo", billItem.orderNo)
              intent.putExtra("goodsType", billItem.goodsType)
              activity.startActivity(intent)
            }
        }
      }

      // Single selection: every card is cleared and then the clicked one is set, so exactly one
      // card is selected afterwards. The adapter is redrawn, and the index, amount text and card
      // id are copied to the activity and presenter22.
      22 -> {
        val activity = target as BuyBelleTorActivity
        val cards = activity.cardList
        cards.forEach {
          it.isSelect = false
        }
        cards[position].isSelect = true
        activity.cardInfoAdapter.notifyDataSetChanged()
        activity.presenter22.selectedCardIndex = position
        // String concatenation turns the amount into text, so a null amount would show as "null".
        activity.amountTextView.text = "" + cards[position].amount
        activity.cardId = cards[position].id
      }

      // Chooses by the item's businessType. Types 7, 0, 9 and 15 act only for logged-in users and
      // send other users to login. Type 17 only sends logged-out users to login and does nothing
      // for logged-in users. Unlisted types do nothing.
      27 -> {
        val adapter = target as BottomButtonAdapter
        val data = adapter.dataList
        // This cast throws if the list holds anything other than ShowFlagDataBean.
        val item = data[position] as HomeShowFlagResponse.ShowFlagDataBean
        val context = adapter.context
        when (item.businessType) {
          7 -> {
            if (ResourceUtils.isLogin()) {
              val href = (data[position] as HomeShowFlagResponse.ShowFlagDataBean).hrefUrl
              // A null or empty link does nothing, even for a logged-in user.
              if (!href.isNullOrEmpty()) {
                val title = (data[position] as HomeShowFlagResponse.ShowFlagDataBean).businessName
                val url = (data[position] as HomeShowFlagResponse.ShowFlagDataBean).hrefUrl
                ActivityNavigator.openWebPage(context, title, url)
              }
            } else {
              ActivityNavigator.toLogin(context)
            }
          }

          0 -> {
            if (ResourceUtils.isLogin()) {
              val clicked = data[position] as HomeShowFlagResponse.ShowFlagDataBean
              // personalHrefType 1 opens the personal link with an empty title. Type 2 opens an
              // order screen picked by orderPage 1, 2 or 3. Any other value, including an unlisted
              // orderPage, does nothing.
              if (clicked.personalHrefType == 1) {
                val personUrl = (data[position] as HomeShowFlagResponse.ShowFlagDataBean).personalHrefUrl
                ActivityNavigator.openWebPage(context, "", personUrl)
              } else if (clicked.personalHrefType == 2) {
                when (clicked.orderPage) {
                  1 ->
                    ActivityNavigator.startOrderPage(
                      0,
                      "",
                      context,
                    )

                  2 -> {
                    // This cast requires the adapter's context to be an Activity, or it throws
                    // ClassCastException.
                    MyOrdersNewActivity.start(context as Activity)
                  }

                  3 -> {
                    AboutExclusiveAct.Launcher.start(context, 2)
                  }
                }
              }
            } else {
              ActivityNavigator.toLogin(context)
            }
          }

          9 -> {
            if (ResourceUtils.isLogin()) {
              val cardTitle = context.getString(R.string.card_business_title)
              // Opens a fixed page titled from a string resource and ignores the item's hrefUrl.
              ActivityNavigator.openWebPage(context, cardTitle, "https://static.mall.example/carShopV7/")
            } else {
              ActivityNavigator.toLogin(context)
            }
          }

          15 -> {
            if (ResourceUtils.isLogin()) {
              val bannerUrl = (data[position] as HomeShowFlagResponse.ShowFlagDataBean).hrefUrl
              // Unlike type 7, this goes through openWebView and does not check the link for null
              // or empty first.
              ActivityNavigator.openWebView(adapter.context, "", bannerUrl, 0, "", false, false)
            } else {
              ActivityNavigator.toLogin(context)
            }
          }

          17 -> {
            if (!ResourceUtils.isLogin()) {
              ActivityNavigator.toLogin(context)
            }
          }
        }
      }

      else -> {
        // Toggle with at most one selected row: the clicked row's old state is saved, every row is
        // cleared, then the clicked row gets the opposite state. With rows [false, true, false],
        // clicking row 1 leaves all three false, while clicking row 2 gives [false, false, true].
        val fragment = target as ReportIllegalFragment
        val dataList = fragment.illegalList
        val hasFaultBefore = dataList[position].isSelect
        dataList.forEach {
          it.isSelect = false
        }
        dataList[position].isSelect = !hasFaultBefore
        // If the fragment has no adapter yet, the list is not redrawn, but the selection flags
        // still change.
        fragment.commonAdapter?.notifyDataSetChanged()
        TextUtils.isEmpty(fragment.selectedPlateNo)
      }
    }
  }

  /**
   * Runs when CallbackToFutureAdapter builds a future, and chooses by kind where the completer
   * goes. Kind 0 schedules a task, 3 turns the torch on, 4 registers a session release, and 5
   * registers a surface close. Any unlisted kind stores the completer in an AtomicReference. Each
   * returned string is the future's tag.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
    when (kind) {
      0 -> {
        val control = target as Camera2CameraControlImpl
        // The task gets kind 0, the control and the completer, and runs on the control's own
        // executor instead of the caller's thread.
        val task = androidx.camera.camera2.internal.MultiKindRunnable(0, control, completer)
        (cameraField(control, "mExecutor") as java.util.concurrent.Executor).execute(task)
        return "updateSessionConfigAsync"
      }

      3 -> {
        // Follows target.mCameraControl.mTorchControl by reflection; a null at either step throws
        // NullPointerException.
        val torchControl = cameraField(cameraField(target!!, "mCameraControl")!!, "mTorchControl")!!
        // Int::class.javaPrimitiveType matches a parameter declared as int, and invoke unboxes the
        // argument 1 to fill it.
        callCamera(torchControl, "enableTorchInternal", arrayOf(CallbackToFutureAdapter.Completer::class.java, Int::class.javaPrimitiveType!!), arrayOf(completer, 1))
        return "TorchOn"
      }

      4 -> return releaseCaptureSession(completer)

      5 -> {
        val surface = target as DeferrableSurface
        // The completer is written under the surface's lock, the same object the surface code
        // synchronizes on.
        synchronized(cameraField(surface, "mLock")!!) {
          setCameraField(surface, "mCloseCompleter", completer)
        }
        return "DeferrableSurface-close($surface)"
      }

      7 -> {
        java.util.Objects.requireNonNull(target)
        throw NullPointerException()
      }

      else -> {
        (target as AtomicReference<Any?>).set(completer)
        return "Data closed"
      }
    }
  }

  override fun onTransformationInfoUpdate(result: SurfaceRequest.TransformationInfo) {
    // Nothing is done with the result here.
  }

  /**
   * Ignores kind. Closes the selection dialog if one is open, then stores the chosen type before
   * refresh, so the presenter already has the new type when it reloads. The value argument is not
   * used.
   */
  override fun onConfirm3(type: Int, value: String?) {
    val activity = target as RenewalFeeAct
    val dialog = activity.selectDialog

    dialog?.dismiss()

    activity.selectedType = type
    val presenter = activity.presenter

    presenter?.refresh()
  }

  /**
   * Kind 11 calls the target function with null and ignores params. Every other kind treats target
   * as the renewal dialog, which is closed before the request starts.
   */
  override fun accept(params: Any?) {
    when (kind) {
      11 -> {
        val function = target as (Any?) -> Any?
        function.invoke(null)
      }

      else -> {
        val dialog = target as RenewalDialog
        dialog.dismiss()
        val listener = dialog.listener
        if (listener != null) {
          // The dialog's listener must be a ViewEventRouter whose target is a
          // ProductOrderFragment, or this line throws ClassCastException.
          val fragment = (listener as ViewEventRouter).target as ProductOrderFragment
          // The fragment is set to 120 here, and the value is read back through the presenter's
          // view below. The request therefore sends 120 when that view is this same fragment.
          fragment.renewDay = 120
          val presenter = fragment.presenter
          val view = presenter.view as ProductOrderFragment
          // With no selected order, orderNo is null and goes into the request map as null.
          val orderNo = view.selectedOrder?.orderNo
          val renewDay = view.renewDay
          val callback = RenewResponseCallback(presenter)
          val model = presenter.model
          val map = HashMap<String, Any?>()
          map["orderNo"] = orderNo
          map["renewDay"] = renewDay
          // The request's disposable is registered with the presenter, so it follows that
          // presenter's disposal.
          presenter.addDisposable(
            ApiRequest.request(
              model.context,
              "/bike/adopt/renew",
              map,
              true,
              RenewRequestCallback(model, callback),
              BaseResponse::class.java
            )
          )
        }
      }
    }
  }

  /**
   * Kind 19 stores the payment type and submits the order at once. Every other kind stores the pay
   * mode on BuyConditionActivity and refreshes its presenter.
   */
  override fun onPayTypeSelected(type: Int) {
    when (kind) {
      19 -> {
        val fragment = target as BuyBikeOrderConfirmNewFragment
        fragment.viewModel.paymentType = type
        fragment.viewModel.submitOrder()
      }

      else -> {
        val activity = target as BuyConditionActivity
        activity.payMode = type
        activity.buyConditionPresenter.refresh()
      }
    }
  }

  /**
   * Kinds 16 and 20 apply the same rule to two presenter types. A non-empty order number shows the
   * order and countdown, stores the number and sets hasActiveOrder. An empty number cancels only
   * when hasActiveOrder was true, so repeated empty updates report one cancellation. For example,
   * "" with the flag true calls onOrderCancelled and clears the flag, and a second "" does
   * nothing.
   */
  override fun onInputChanged(remainSecond: Int, orderNo: String?) {
    when (kind) {
      16 -> {
        val presenter = target as OrderStatusPresenter
        val empty = TextUtils.isEmpty(orderNo)
        val view = presenter.view
        if (empty) {
          if (presenter.hasActiveOrder) {
            presenter.hasActiveOrder = false
            view.onOrderCancelled()
          }
        } else {
          view.showOrderInfo()
          view.setRemainSecond(remainSecond)
          presenter.orderNo = orderNo
          presenter.hasActiveOrder = true
        }
      }

      20 -> {
        val presenter = target as NearBikePresenter
        val empty = TextUtils.isEmpty(orderNo)
        val view = presenter.view
        if (empty) {
          if (presenter.hasActiveOrder) {
            presenter.hasActiveOrder = false
            view.onOrderCancelled()
          }
        } else {
          view.showOrderInfo()
          view.setRemainSecond(remainSecond)
          presenter.orderNo = orderNo
          presenter.hasActiveOrder = true
        }
      }

      else -> {
        // Acts only on a non-empty order number; empty updates are ignored here. The order fields
        // and global flags are set before loadBikeDetails is called, so they are already in place
        // when it runs.
        val presenter = target as MainPagePresenter
        if (!TextUtils.isEmpty(orderNo)) {
          presenter.orderNo = orderNo
          ScreenUtils.needRefresh = false
          presenter.remainSecond = remainSecond
          AppSession.hasOrder = true
          presenter.loadBikeDetails()
        }
      }
    }
  }

  /**
   * Passes each key lookup straight to the wrapped CameraCharacteristicsCompat.
   */
  override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
    return (target as CameraCharacteristicsCompat).get(key)
  }

  /**
   * Ignores kind. When the page is scrolled below the top and the bottom sheet is collapsed, the
   * bottom advert layout is scrolled back to its origin. A scrollY of 0, or a missing behavior,
   * leaves it alone.
   */
  override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    val fragment = target as MainFragment
    if (scrollY > 0) {
      val behavior = fragment.bottomSheetBehavior
      if (behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
        fragment.bottomAdvertLayout?.scrollTo(0, 0)
      }
    }
  }

  /**
   * Advert clicks use the same kind dispatch as list item clicks.
   */
  override fun onAdvertClick(position: Int) {
    onItemClick(position)
  }

  /**
   * Only records the index on the dialog; the picker shows no other effect here.
   */
  override fun onItemSelected(position: Int) {
    val dialog = target as DriveDistancePickerDialog
    dialog.selectedIndex = position
  }

  /**
   * Ignores kind and the clicked view. The title is built from the bike name, "-" and the goods
   * name, and the goods type and ids come from the clicked item.
   */
  override fun onItemChildClick(position: Int, v: View?) {
    val activity = target as AboutBikeConfigAct
    val currentList = activity.goodsList
    val item = currentList[position]
    BuyBikeConfigActivity.ActivityLauncher.launch(
      activity,
      0,
      BundleUtils.concat(activity.bikeName, "-", currentList[position].goodsName),
      activity.powerText,
      activity.speedText,
      activity.imageUrl,
      item.goodsType,
      item.productId,
      item.goodsId,
      "",
    )
  }

  /**
   * Each call makes a new InputVerificationCodeFragment and replaces the one held by
   * LoginActivity. The phone number goes into its arguments, so the new fragment, not an earlier
   * one, carries the latest number.
   */
  fun showVerificationCodeFragment(phone: String?) {
    val activity = target as LoginActivity
    activity.inputCodeFragment = InputVerificationCodeFragment()
    val args = Bundle()
    args.putString("phone", phone)
    activity.inputCodeFragment.arguments = args

    val fragmentManager = activity.fragmentManager
    val sendFragment = activity.sendCodeFragment
    val inputFragment = activity.inputCodeFragment
    var arguments = inputFragment.arguments
    if (arguments == null) {
      arguments = Bundle()
      inputFragment.arguments = arguments
    }
    // These keys are added to the same Bundle that holds the phone, so the input fragment receives
    // all of them as its arguments.
    arguments.putInt("args_id", R.id.contentLayout)
    arguments.putBoolean("args_is_hide", false)
    arguments.putBoolean("args_is_add_stack", true)

    // Switches from the send-code fragment to the input fragment through the activity's
    // fragmentManager.
    FragmentNavigator.switchFragment(
      fragmentManager,
      sendFragment,
      inputFragment,
      2,
    )
  }

  /**
   * [kind] picks the screen; any kind other than 0, 1 and 2 is treated as MireBexActivity.
   */
  override fun onActivityResult(result: Any?) {
    when (kind) {
      0 -> {
        val activity = target as ShippingAddressEditActivity
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
          // A missing extra sets editingAddress to null, but the area label changes only when an
          // address arrives.
          val address = activityResult.data?.getParcelableExtra<SearchAddressPoiEntity>("data")
          activity.editingAddress = address
          if (address != null) {
            (activity.binding!! as ActivityShippingAddressEditBinding).tvSelectArea.text = address.address
          }
        }
      }

      1 -> {
        val activity = target as BikeMallProductDetailsActivity
        val resultCode = result as ActivityResult
        if (resultCode.resultCode == Activity.RESULT_OK) {
          val address = resultCode.data?.getParcelableExtra<SearchAddressPoiEntity>("address")
          val dialog = activity.styleDialog
          // The address and store extras are handled separately, and each one that is present
          // updates the style dialog's view model and requests the config again. If both arrive,
          // two requests are made.
          if ((dialog != null) && (address != null)) {
            val vm = dialog.getViewModel() as BikeMallSelectProductStyleViewModel
            vm.productConfig?.getShippingMethod()?.setReceiveId(address.addressId)
            vm.requestProductConfig()
          }
          val store = resultCode.data?.getParcelableExtra<BikeMallStoreListEntity>("store")
          val storeDialog = activity.styleDialog
          if ((storeDialog != null) && (store != null)) {
            val vm = storeDialog.getViewModel() as BikeMallSelectProductStyleViewModel
            vm.productConfig?.getShippingMethod()?.setStoreId(store.storeId)
            vm.requestProductConfig()
          }
        }
      }

      2 -> {
        val fragment = target as MireBexFragment
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
          val intent = activityResult.data
          if (intent != null) {
            // A result without an image URL leaves the presenter unchanged.
            val url = intent.getStringExtra("imageUrl")
            if (url != null) {
              fragment.presenter.setImageUrl(url)
            }
          }
        }
      }

      else -> {
        val activity = target as MireBexActivity
        // The result is treated as nullable here, and a null result or a result without data does
        // nothing.
        val activityResult = result as ActivityResult?
        val intent = activityResult?.data
        if (activityResult != null && intent != null) {
          val code = activityResult.resultCode
          if (code == Activity.RESULT_OK) {
            val latitude = intent.getDoubleExtra("latitude", 0.0)
            val longitude = intent.getDoubleExtra("longitude", 0.0)
            // 0.0 is the default for a missing extra, so a coordinate of exactly zero on either
            // axis is treated as absent and the camera stays put.
            if (latitude != 0.0 && longitude != 0.0) {
              activity.mapController?.moveCameraTo(latitude, longitude)
            }
          } else if (code == 1) {
            val imgUrl = intent.getStringExtra("imageUrl")
            if (!imgUrl.isNullOrEmpty()) {
              activity.viewModel().preReturnBike(imageUrl = imgUrl)
            }
          }
        }
      }
    }
  }

  /** Reads the CameraX field called [name], declared by the owner's class or one of its superclasses. */
  private fun cameraField(owner: Any, name: String): Any? = cameraFieldOf(owner, name).get(owner)

  /** Writes the CameraX field called [name], declared by the owner's class or one of its superclasses. */
  private fun setCameraField(owner: Any, name: String, value: Any?) {
    cameraFieldOf(owner, name).set(owner, value)
  }

  /**
   * Starts at the runtime class and moves up the superclasses, so the first declaration found wins
   * and a subclass field hides a parent field with the same name. The found field is made
   * accessible. If no class declares the field, IllegalStateException names the field and the
   * class.
   */
  private fun cameraFieldOf(owner: Any, name: String): java.lang.reflect.Field {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
      try {
        return type.getDeclaredField(name).apply { isAccessible = true }
      } catch (e: NoSuchFieldException) {
        type = type.superclass
      }
    }
    throw IllegalStateException("No field $name in ${owner.javaClass}")
  }

  /** Calls the CameraX method called [name] with the given parameter types, declared by the owner's class. */
  private fun callCamera(owner: Any, name: String, parameterTypes: Array<Class<*>>, arguments: Array<Any?>): Any? {
    // getDeclaredMethod searches only the runtime class, not its superclasses as the field lookup
    // does, so a missing method throws NoSuchMethodException. An exception thrown inside the
    // called method comes back wrapped in InvocationTargetException.
    val method = owner.javaClass.getDeclaredMethod(name, *parameterTypes)
    method.isAccessible = true
    return method.invoke(owner, *arguments)
  }
}
