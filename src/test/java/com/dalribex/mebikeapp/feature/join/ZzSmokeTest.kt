package com.dalribex.mebikeapp.feature.join

import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ZzSmokeTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }
    val names = listOf("com.dalribex.mebikeapp.feature.belletor.detail.WithdrawCardDetailActivity", "com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.WithdrawDepositActivity", "com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.ConversionMoneyActivity", "com.dalribex.mebikeapp.feature.belletor.buy.BuyBelleTorActivity", "com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity", "com.dalribex.mebikeapp.feature.belletor.share.OtherShareActivity", "com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity", "com.dalribex.mebikeapp.feature.belletor.introduce.BelleTorIntroduceActivity", "com.dalribex.mebikeapp.feature.belletor.condition.BuyConditionActivity", "com.dalribex.mebikeapp.feature.cyvitro.obvovio.ObvoVioActivity", "com.dalribex.mebikeapp.feature.cyvitro.earningstatistics.EarningStatisticsActivity", "com.dalribex.mebikeapp.feature.cyvitro.adoptselect.AdoptSelectActivity", "com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity", "com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity", "com.dalribex.mebikeapp.feature.cyvitro.quitadopt.QuitAdoptActivity", "com.dalribex.mebikeapp.feature.cyvitro.withdraw.AdoptWithdrawActivity", "com.dalribex.mebikeapp.feature.join.buy.JoinBuyActivity", "com.dalribex.mebikeapp.feature.join.JoinUserInfoActivity", "com.dalribex.mebikeapp.feature.join.contract.ContractActivity", "com.dalribex.mebikeapp.feature.join.invitation.friend.JoinInvitationFriendActivity", "com.dalribex.mebikeapp.feature.join.invitation.income.JoinInvitationIncomeActivity", "com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity", "com.dalribex.mebikeapp.feature.join.record.JoinReActivity", "com.dalribex.mebikeapp.feature.join.record.JoinRecordListActivity", "com.dalribex.mebikeapp.feature.join.income.conversionRecord.ConversionRecordActivity", "com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity", "com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity", "com.dalribex.mebikeapp.feature.join.JoinSuccessActivity", "com.dalribex.mebikeapp.feature.join.details.JoinDetailsActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.bill.BillListsAct", "com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct", "com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.CommonSuccessActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig.AboutBikeConfigAct", "com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist.RepairListActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct", "com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.SendProgressActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult.BuyResultActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey.OrderConfirmBluetoothKeyActivity", "com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.RenewalFeeAct", "com.dalribex.mebikeapp.feature.exclusive.nearBike.NearBikeActivity", "com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery.PersonalChangeBatteryActivity", "com.dalribex.mebikeapp.feature.exclusive.powerStation.PowerStationActivity", "com.dalribex.mebikeapp.feature.order.my.MyOrderActivity", "com.dalribex.mebikeapp.feature.order.cost.details.OrderCostDetailsActivity", "com.dalribex.mebikeapp.feature.personal.company.emergency_rescue.EmergencyRescueActivity", "com.dalribex.mebikeapp.feature.personal.company.bike_location.BikeLocationActivity", "com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity", "com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity", "com.dalribex.mebikeapp.feature.personal.company.history_route.HistoryRouteActivity", "com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpSuccessActivity", "com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpActivity", "com.dalribex.mebikeapp.feature.personal.company.bike_repair.BikeRepairActivity", "com.dalribex.mebikeapp.feature.personal.company.mirebex.MireBexActivity", "com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CalraNoSelectActivity", "com.dalribex.mebikeapp.feature.peoplego.map.CheckNearBikeActivity", "com.dalribex.mebikeapp.feature.peoplego.main.PeopleGoMainActivity", )
    @Test
    fun smoke() {
        ScreenUtils.sessionId = "s1"; ScreenUtils.userId = 7
        val only = System.getenv("ONLY")
        for (n in names) {
            if (only != null && !n.contains(only)) continue
            val before = server.requests.size
            try {
                @Suppress("UNCHECKED_CAST")
                val c = Class.forName(n) as Class<android.app.Activity>
                val a = Robolectric.buildActivity(c).setup().get()
                repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
                val paths = server.requests.drop(before).map { it.path }
                println("SMOKE OK $n $paths")
            } catch (t: Throwable) {
                var c: Throwable = t
                while (c.cause != null && c.cause !== c) c = c.cause!!
                val at = c.stackTrace.firstOrNull { it.className.startsWith("com.dalribex") || it.className.startsWith("app.") }
                c.stackTrace.filter { !it.className.startsWith("org.robolectric") && !it.className.contains("reflect") }.take(14).forEach { println("   at " + it) }
                println("SMOKE FAIL $n :: ${c.javaClass.simpleName}: ${c.message?.take(200)} @ $at")
            }
        }
    }
}
