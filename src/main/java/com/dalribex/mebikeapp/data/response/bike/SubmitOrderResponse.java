/*
 * Holds the reply to placing an order: one bean with the order number, status, remaining seconds,
 * bike identity, battery level, lock and car type, and two message strings. Both the outer class
 * and the bean implement Serializable and declare no serialVersionUID. The JVM therefore derives
 * one from the class's members, and changing those members makes copies serialized earlier fail to
 * read back with InvalidClassException.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

import java.io.Serializable;

/**
 * @描述： 下单
 */

public class SubmitOrderResponse extends BaseResponse implements Serializable {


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
     * Same order fields as ProcessingOrderResponse.DataBean, without the takeUser coordinates. The
     * classes are independent, so a change in one is not reflected in the other.
     */
    public static class DataBean implements Serializable {

        /**
         * bikeId, orderNo, orderStatus and remainSecond mirror the fields of the same names in
         * ProcessingOrderResponse.DataBean, with the same types, so they copy across without
         * conversion.
         */
        private int bikeId;
        private String orderNo;
        private int orderStatus;
        private int remainSecond;


        private String companyLogoOrder;
        
        /**
         * This is an int, as in ProcessingOrderResponse, so a fractional mileage such as 12.7
         * would be truncated to 12 to fit.
         */
        private int extensionMileage;

        /**
         * batteryLevel is an int with no range check. A negative or oversized value is stored as
         * given.
         */
        private int batteryLevel;

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        /**
         * plateNo is declared between accessors. Placement has no effect.
         */
        private String plateNo;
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

        private int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        private int bikeLockType;

        public int getBikeLockType() {
            return bikeLockType;
        }

        public void setBikeLockType(int bikeLockType) {
            this.bikeLockType = bikeLockType;
        }

        /**
         * realNameWarnStr and specialMsg exist only in this bean, not in the in-progress order
         * bean. Each stays null unless set.
         */
        private String realNameWarnStr;

        public String getRealNameWarnStr() {
            return realNameWarnStr;
        }

        public void setRealNameWarnStr(String realNameWarnStr) {
            this.realNameWarnStr = realNameWarnStr;
        }

        private String specialMsg;

        public String getSpecialMsg() {
            return specialMsg;
        }

        public void setSpecialMsg(String specialMsg) {
            this.specialMsg = specialMsg;
        }

    }
}
