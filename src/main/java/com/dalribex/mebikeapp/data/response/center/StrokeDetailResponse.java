/*
 * Holds a finished trip's reply: one bean with amounts, mileage, use time, pay status, fee lines
 * and a list of recorded trail points. Each TrailsBean turns its filtered coordinates into one of
 * two library point types: LatLng from the maps model package or LatLonPoint from the services
 * package. A caller walks getData().getTrails() and converts each point as it needs. Apart from
 * those two conversions, every method reads or writes one field directly.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebikeapp.data.response.entity.OrderCostDetailsEntity;
import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * @描述： 行程详情
 */

public class StrokeDetailResponse extends BaseResponse {


    /**
     * getData() returns null until setData is called, so check it before reaching into trails or
     * feeDetailNew.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Trip details. Amounts, mileage and use time are doubles and read 0.0 when unset. trails
     * stays null until set.
     */
    public static class DataBean {

        private int isOrderAppeal;

        public int getIsOrderAppeal() {
            return isOrderAppeal;
        }

        public void setIsOrderAppeal(int isOrderAppeal) {
            this.isOrderAppeal = isOrderAppeal;
        }

        private double mileage;
        /**
         * useTime has no unit stated in this class, and no conversion is done on it.
         */
        private double useTime;
        /**
         * Doubles carry binary rounding: 1.0 - 0.9 gives 0.09999999999999998. Round orderAmount
         * and deductibleAmount before display or comparison.
         */
        private double orderAmount;
        private int payStatus;
        /**
         * orderTime is text, and so are refundTime and the two trail time strings. None of them is
         * parsed or compared here.
         */
        private String orderTime;
        private String carNo;
        private int operateAreaId;
        /**
         * feeDetailNew reuses the bean type nested in OrderCostDetailsEntity. The list is stored
         * and returned as given and is null until set.
         */
        private List<OrderCostDetailsEntity.FeeDetailNewBean> feeDetailNew;

        public List<OrderCostDetailsEntity.FeeDetailNewBean> getFeeDetailNew() {
            return feeDetailNew;
        }

        public void setFeeDetailNew(List<OrderCostDetailsEntity.FeeDetailNewBean> feeDetailNew) {
            this.feeDetailNew = feeDetailNew;
        }

        private double mCont;
        /**
         * The trail list is stored and returned as given, without copying.
         */
        private List<TrailsBean> trails;

        /**
         * Accessor names follow the field as written, giving getmCont and setmCont.
         */
        public double getmCont() {
            return mCont;
        }

        public void setmCont(double mCont) {
            this.mCont = mCont;
        }


        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public double getUseTime() {
            return useTime;
        }

        public void setUseTime(double useTime) {
            this.useTime = useTime;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        /**
         * Returns the list itself or null. An empty list and a null list are different states, and
         * a caller has to handle each one.
         */
        public List<TrailsBean> getTrails() {
            return trails;
        }

        public void setTrails(List<TrailsBean> trails) {
            this.trails = trails;
        }




        /**
         * deductibleAmount is separate from orderAmount. Nothing here subtracts one from the
         * other, so any net figure has to be worked out by the caller.
         */
        private double deductibleAmount;

        public double getDeductibleAmount() {
            return deductibleAmount;
        }

        public void setDeductibleAmount(double deductibleAmount) {
            this.deductibleAmount = deductibleAmount;
        }

        /**
         * One recorded trail point, holding its filtered coordinates and two time strings that are
         * not parsed here.
         */
        public static class TrailsBean {
            /**
             * Both conversion methods pass filterLatitude first. Swapping the arguments would turn
             * a point at latitude 30, longitude 120 into latitude 120, longitude 30.
             */
            private double filterLatitude;
            private double filterLongitude;
            /**
             * gpsTimestamp and hourMinSecStr are separate strings, and neither is derived from the
             * other here.
             */
            private String gpsTimestamp;
            private String hourMinSecStr;

            public String getHourMinSecStr() {
                return hourMinSecStr;
            }

            public void setHourMinSecStr(String hourMinSecStr) {
                this.hourMinSecStr = hourMinSecStr;
            }

            /**
             * Builds a new LatLng on every call from the filtered coordinates, latitude first. An
             * unset point comes out at 0.0, 0.0.
             */
            public LatLng listBeanToLatLng() {
                return new LatLng(filterLatitude, filterLongitude);
            }

            /**
             * Same coordinates in the same latitude-then-longitude order, as the LatLonPoint type
             * from the services package.
             */
            public LatLonPoint listBeanToLatLonPoint() {
                return new LatLonPoint(filterLatitude, filterLongitude);
            }

            public double getFilterLatitude() {
                return filterLatitude;
            }

            public void setFilterLatitude(double filterLatitude) {
                this.filterLatitude = filterLatitude;
            }

            public double getFilterLongitude() {
                return filterLongitude;
            }

            public void setFilterLongitude(double filterLongitude) {
                this.filterLongitude = filterLongitude;
            }

            public String getGpsTimestamp() {
                return gpsTimestamp;
            }

            public void setGpsTimestamp(String gpsTimestamp) {
                this.gpsTimestamp = gpsTimestamp;
            }
        }

        private int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        /**
         * bikeIconUrl is stored as text and is not checked here.
         */
        private String bikeIconUrl;

        public String getBikeIconUrl() {
            return bikeIconUrl;
        }

        public void setBikeIconUrl(String bikeIconUrl) {
            this.bikeIconUrl = bikeIconUrl;
        }

        /**
         * refundDesc and refundTime are independent strings and stay null when no refund data was
         * set.
         */
        private String refundDesc;

        public String getRefundDesc() {
            return refundDesc;
        }

        public void setRefundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
        }

        private String refundTime;

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }


    }
}
