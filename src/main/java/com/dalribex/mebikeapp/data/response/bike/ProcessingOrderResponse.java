/*
 * Holds the reply for an order in progress: one bean with the order number, status, remaining
 * seconds, bike identity, battery level, lock and car type, and the take-up coordinates. Each
 * accessor reads or writes its field directly with no checks. Callers fetch getData(), test it for
 * null, and then read fields in any order.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

/**
 * @描述： 进行中的订单
 */

public class ProcessingOrderResponse extends BaseResponse {


    /**
     * getData() returns null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the same order fields as SubmitOrderResponse.DataBean plus the takeUser coordinates.
     * The two classes share no type, so a field added to one has to be added to the other
     * separately.
     */
    public static class DataBean {

        /**
         * bikeId is an int here, as in BikeDetailsResponse, so the two can be compared with ==
         * directly.
         */
        private int bikeId;
        /**
         * orderNo is text, so compare it with equals rather than ==. Null means no number was set.
         */
        private String orderNo;
        private int orderStatus;
        /**
         * remainSecond is an int and reads 0 when never set.
         */
        private int remainSecond;


        /**
         * This is an int here, while BikeDetailsResponse holds extensionMileage as a double.
         */
        private int extensionMileage;

        /**
         * takeUserLatitude and takeUserLongitude read 0.0 when unset.
         */
        private double takeUserLatitude;
        private double takeUserLongitude;


        private String companyLogoOrder;

        /**
         * A double can reach setExtensionMileage only through a cast, and the cast rounds toward
         * zero: (int) 3.9 is 3 and (int) -3.9 is -3.
         */
        public int getExtensionMileage() {
            return extensionMileage;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        /**
         * plateNo and batteryLevel sit between accessors. Their position has no effect.
         */
        private String plateNo;

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        private int batteryLevel;

        public String getCompanyLogoOrder() {
            return companyLogoOrder;
        }

        public void setCompanyLogoOrder(String companyLogoOrder) {
            this.companyLogoOrder = companyLogoOrder;
        }

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getRemainSecond() {
            return remainSecond;
        }

        public void setRemainSecond(int remainSecond) {
            this.remainSecond = remainSecond;
        }


        public double getTakeUserLatitude() {
            return takeUserLatitude;
        }

        public void setTakeUserLatitude(double takeUserLatitude) {
            this.takeUserLatitude = takeUserLatitude;
        }

        public double getTakeUserLongitude() {
            return takeUserLongitude;
        }

        public void setTakeUserLongitude(double takeUserLongitude) {
            this.takeUserLongitude = takeUserLongitude;
        }

        /**
         * createTime is kept as text and is not parsed here.
         */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * reserveAmountStr is an amount in string form with no numeric twin in this bean, so any
         * calculation needs parsing first.
         */
        private String reserveAmountStr;

        public String getReserveAmountStr() {
            return reserveAmountStr;
        }

        public void setReserveAmountStr(String reserveAmountStr) {
            this.reserveAmountStr = reserveAmountStr;
        }

        private int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        /**
         * bikeLockType is an int with no constants here. SubmitOrderResponse.DataBean has a field
         * of the same name and type, so values copy across unchanged.
         */
        private int bikeLockType;

        public int getBikeLockType() {
            return bikeLockType;
        }

        public void setBikeLockType(int bikeLockType) {
            this.bikeLockType = bikeLockType;
        }




    }
}
