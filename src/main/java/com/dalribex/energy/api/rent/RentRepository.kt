/*
 * Maps rental, order, store and charging-cabinet actions to backend paths. Each method turns its
 * Kotlin arguments into a map of string parameters and hands it, with a path and an expected
 * result type, to HttpRequestHelper.request or requestAlternate inside a netRequest block. The
 * class has no fields, so calls share no state. The only outside value read is AppUtils.location,
 * used in getRentReturnBikeStoreList and in the defaults of searchNearStore. Most optional ids
 * (planId, promoId, grouponId, selectStoreId) are left out when 0, while getStoreDetails drops
 * rentType only when it is negative.
 */
package com.dalribex.energy.api.rent

import app.util2.AppUtils
import com.dalribex.energy.data.entity.filtrate.FiltrateCityEntity
import com.dalribex.energy.data.entity.product.EnergyCabinetProductDetailsEntity
import com.dalribex.energy.data.entity.product.EnergyCabinetProductListEntity
import com.dalribex.energy.data.entity.rent.RentBikeDetailsEntity
import com.dalribex.energy.data.entity.rent.RentBikeOperateAreaEntity
import com.dalribex.energy.data.entity.rent.MelsaRexConfirmOrderEntity
import com.dalribex.energy.data.entity.rent.MelsaRexOrderDetailsEntity
import com.dalribex.energy.data.entity.rent.MelsaRexOrderListEntity
import com.dalribex.energy.data.entity.rent.RentOrderCalculateEntity
import com.dalribex.energy.data.entity.rent.RentOrderSubmitEntity
import com.dalribex.energy.data.entity.rent.RentPreRequestReturnBikeEntity
import com.dalribex.energy.data.entity.rent.RentReturnBikeStoreEntity
import com.dalribex.energy.data.entity.rent.RentSearchNearStoreParams
import com.dalribex.energy.data.entity.rent.RentStoreDataEntity
import com.dalribex.energy.data.entity.rent.RentStoreDetailsData
import com.dalribex.energy.data.entity.rent.RentUserBikeListEntity
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.data.entity.OrderPrePayEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest

class RentRepository {

    //车辆操作
    suspend fun bikeOperate(bikeId:String,operation: BoxInstructEnum) = netRequest {
        // The operation enum is sent through its value property, so the request carries that
        // string and not the constant's name.
        val request = linkedMapOf<String,String>().apply {
            put("bikeId",bikeId)
            put("operation",operation.value)
        }
        HttpRequestHelper.request<Any>("/bike/lease/exec",request = request)
    }

    //充电柜预下单
    suspend fun cabinetOrderPrePay(productId: Int,storeId:Int,payMethod:Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("productId",productId.toString())
            put("payMethod",payMethod.toString())
            // paymentType is fixed to the same literal that queryCabinetOrderPayStatus sends, so a
            // cabinet prepay and its later status query carry matching values; only payMethod,
            // productId and storeId come from the caller.
            put("paymentType","35")
            put("storeId",storeId.toString())
        }
        HttpRequestHelper.request<OrderPrePayEntity>("/energy/cabinet/orderPrePay",request = request)
    }

    //充电柜商品详情
    suspend fun cabinetProductDetail(productId: Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("productId",productId.toString())
        }
        HttpRequestHelper.request<EnergyCabinetProductDetailsEntity>("/energy/cabinet/productDetail",request = request)
    }

    //充电柜商品列表
    suspend fun cabinetProductList(storeId: Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("storeId",storeId.toString())
            // position is a fixed literal, so storeId is the only value that varies between calls.
            put("position", "2")
        }
        HttpRequestHelper.requestAlternate<EnergyCabinetProductListEntity>("/energy/cabinet/productList",request = request)
    }

    //计算商品价格
    suspend fun calculateRentData(pickUpType: Int, priceId: Int, rentTimeNumber: Int, pickUpTime: String?, planId: Int, grouponId: Int) = netRequest {
        // linkedMapOf keeps insertion order, so the map iterates keys in the order they are put;
        // rentTimeNumber goes out under the key rentTimeNum.
        val request = linkedMapOf<String,String>().apply {
            put("rentTimeNum",rentTimeNumber.toString())
            put("pickUpType",pickUpType.toString())
            put("priceId",priceId.toString())
            // A null pickUpTime becomes an empty string, so this key is always present, unlike
            // planId and grouponId below.
            put("pickUpTime",pickUpTime ?: "")
            // Zero means no plan: planId 0 adds no key, while planId 7 adds planId=7. grouponId
            // below follows the same rule.
            if(planId != 0){
                put("planId",planId.toString())
            }
            if (grouponId != 0){
                put("grouponId",grouponId.toString())
            }
        }
        HttpRequestHelper.request<RentOrderCalculateEntity>("/bike/lease/calculateRentData",request = request)
    }

    //取消订单
    suspend fun cancelOrder(orderNo: String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo)
        }
        HttpRequestHelper.request<Any>("/bike/lease/canCelOrder",request = request)
    }

    //车辆详情
    suspend fun getRentBikeDetails(bikeId:Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("bikeId",bikeId.toString())
        }
        HttpRequestHelper.request<RentBikeDetailsEntity>("/bike/lease/bikeInfo",request = request)
    }

    //实时运营区域
    suspend fun getRentBikeOperateArea(bikeId: Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("bikeId",bikeId.toString())
        }
        HttpRequestHelper.request<RentBikeOperateAreaEntity>("/bike/lease/getBikeRealInfo",request = request)
    }

    //租车商城详情
    suspend fun getMelsaRexOrderConfirmDetails(productId: Int, pickUpType: Int, priceId: Int, grouponId: Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("productId",productId.toString())
            put("pickUpType",pickUpType.toString())
            put("priceId",priceId.toString())
            // grouponId 0 is dropped as in calculateRentData, while productId, pickUpType and
            // priceId are always sent.
            if (grouponId != 0){
                put("grouponId",grouponId.toString())
            }
        }
        HttpRequestHelper.request<MelsaRexConfirmOrderEntity>("/bike/lease/bikeDetail",request = request)
    }

    //商城订单列表
    suspend fun getMelsaRexOrderList(pageNum: Int) = netRequest {
        val request = mutableMapOf<String,String>().apply {
            // Page size is fixed at 20 here, while searchNearStore uses 10, so only pageNum
            // changes between page requests.
            put("pageSize","20")
            put("pageNum",pageNum.toString())
        }
        HttpRequestHelper.requestAlternate<MelsaRexOrderListEntity>("/bike/lease/getUserOrderList",request = request)
    }

    //异地还车可还店铺列表
    suspend fun getRentReturnBikeStoreList(productId: Int, selectStoreId: Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {

            put("productId",productId.toString() + "")
            // When AppUtils.location is null, latitude and longitude are both left out, never one
            // without the other; searchNearStore instead falls back to 0.0.
            AppUtils.location?.let {
                put("latitude", it.latitude.toString())
                put("longitude", it.longitude.toString())
            }
            // A selectStoreId of 0 sends no selection key at all.
            if(selectStoreId != 0){
                put("selectStoreId",selectStoreId.toString())
            }
        }
        HttpRequestHelper.requestAlternate<RentReturnBikeStoreEntity>("/bike/lease/getRemoteReturnStore",request = request)
    }

    //搜车参数
    suspend fun getRentSearchNearStoreParam() = netRequest {
        HttpRequestHelper.request<RentSearchNearStoreParams>("/bike/lease/getNearStoreParam")
    }

    //租车用户车辆列表
    suspend fun getRentUserBikeList() = netRequest {
        HttpRequestHelper.requestAlternate<RentUserBikeListEntity>("/bike/lease/getUserBikeList")
    }

    //商铺详情
    suspend fun getStoreDetails(storeId: Int,rentType: Int,pickUpType: Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("storeId",storeId.toString())
            // Unlike the zero checks elsewhere, only a negative rentType is dropped: -1 omits the
            // key, while 0 sends rentType=0. pickUpType is always sent.
            if(rentType >= 0){
                put("rentType",rentType.toString())
            }
            put("pickUpType",pickUpType.toString())
        }
        HttpRequestHelper.request<RentStoreDetailsData>("/bike/mall/storeDetail",request = request)
    }

    //充电柜查询支付订单状态
    suspend fun queryCabinetOrderPayStatus(orderNo:String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo)
            // This uses the same fixed paymentType as cabinetOrderPrePay, whereas
            // queryRentOrderPayStatus takes paymentType as an argument.
            put("paymentType","35")
        }
        HttpRequestHelper.request<Any>("/energy/cabinet/queryOrderStatusBase",request = request)
    }

    //查询支付订单状态
    suspend fun queryRentOrderPayStatus(paymentType: Int, orderNo: String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo)
            put("paymentType",paymentType.toString() + "")
        }
        HttpRequestHelper.request<Any>("/bike/lease/queryOrderPayStatus",request = request)
    }

    //开通租车城市列表
    suspend fun rentFiltrateCity() = netRequest {
        HttpRequestHelper.request<FiltrateCityEntity>("/bike/lease/getCityList")
    }

    //订单详情
    suspend fun melsaRexOrderDetails(orderNo:String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo)
        }
        HttpRequestHelper.request<MelsaRexOrderDetailsEntity>("/bike/lease/orderDetail",request = request)
    }

    //订单预支付
    suspend fun melsaRexOrderPrePay(payMethod: Int,paymentType: Int,orderNo: String ,) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            // Unlike cabinetOrderPrePay, the order is identified by orderNo rather than by product
            // and store ids, and paymentType comes from the caller.
            put("orderNo",orderNo)
            put("payMethod",payMethod.toString() )
            put("paymentType",paymentType.toString() )
        }
        HttpRequestHelper.request<OrderPrePayEntity>("/bike/lease/orderPrePay",request = request)
    }

    //订单绑定车辆
    suspend fun rentOrderBindBike(orderNo:String ,mobile:String,platNum :String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo)
            put("mobile",mobile)
            // The platNum argument is sent under the key plateNo.
            put("plateNo",platNum)
        }
        HttpRequestHelper.request<Any>("/bike/lease/bindBike",request = request)
    }

    //发起还车前判断
    suspend fun rentPreRequestReturnBike(orderNo: String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            // Nothing in this class requires calling this before rentRequestReturnBike; both take
            // the same orderNo, and any ordering between them is up to the caller.
            put("orderNo",orderNo )
        }
        HttpRequestHelper.request<RentPreRequestReturnBikeEntity>("/bike/lease/applyReturnOrderPre",request = request)
    }

    //退款申请
    suspend fun rentRequestRefund(orderNo:String,remark:String) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo)
            // The remark argument goes out as deductionApplyRemark.
            put("deductionApplyRemark",remark)
        }
        HttpRequestHelper.request<Any>("/bike/lease/applyRefund",request = request)
    }

    //发起还车
    suspend fun rentRequestReturnBike(orderNo:String,rentTime:String,returnStoreId:Int) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("orderNo",orderNo  )
            // rentTime is sent unchanged as applyReturnTime, and returnStoreId is always included,
            // even when it is 0.
            put("applyReturnTime",rentTime)
            put("returnStoreId",returnStoreId.toString())
        }
        HttpRequestHelper.request<Any>("/bike/lease/applyReturnOrder",request = request)
    }

    //搜车
    suspend fun searchNearStore(latitude:Double = AppUtils.location?.latitude ?: 0.0, longitude:Double = AppUtils.location?.longitude?:0.0,bikeDoorShowType:Int = 0,pickCityCode:String? = null,pickUpType:Int = 0,rentType:Int = 0 ,pageNum:Int = 1) = netRequest {
        // Default coordinates are read from AppUtils.location at each call and become 0.0 when it
        // is null, so a call made without a location sends latitude=0.0 and longitude=0.0.
        val request = linkedMapOf<String,String>().apply {
            put("latitude",latitude.toString())
            put("longitude",longitude.toString())
            put("bikeDoorShowType",bikeDoorShowType.toString())
            put("pageNum",pageNum.toString())
            put("pageSize","10")
            // With bikeDoorShowType 0, only the five keys above are sent. Any other value also
            // adds pickCityCode, pickUpType and rentType, so bikeDoorShowType=1 sends eight keys.
            if(bikeDoorShowType != 0){
                put("pickCityCode",pickCityCode.toString())
                put("pickUpType",pickUpType.toString())
                put("rentType",rentType.toString())
            }
        }
        HttpRequestHelper.requestAlternate<RentStoreDataEntity>("/bike/mall/nearStore",request = request)
    }

    //提交租赁订单
    suspend fun submitRentOrder(
        priceId: Int,
        productId: Int,
        pickUpType: Int,
        pickUpTime: String,
        rentTimeNum: Int,
        deliveryDoorAddressId: Int,
        planId: Int,
        promoId: Int,
        grouponId: Int,
    ) = netRequest {
        val request = linkedMapOf<String,String>().apply {
            put("priceId",priceId.toString())
            put("productId",productId.toString())
            put("pickUpType",pickUpType.toString())
            put("pickUpTime",pickUpTime)
            put("rentTimeNum",rentTimeNum.toString())
            // deliveryDoorAddressId is always sent, even when 0, while planId, promoId and
            // grouponId below are dropped at 0.
            put("deliveryDoorAddressId",deliveryDoorAddressId.toString())

            // For example, planId 0, promoId 3 and grouponId 0 yield seven keys: the six above
            // plus promoId=3.
            if(planId != 0){
                put("planId",planId.toString())
            }

            if (promoId != 0){
                put("promoId",promoId.toString())
            }

            if (grouponId != 0){
                put("grouponId",grouponId.toString())
            }

        }
        HttpRequestHelper.request<RentOrderSubmitEntity>("/bike/lease/makeOrder",request = request)
    }

}
