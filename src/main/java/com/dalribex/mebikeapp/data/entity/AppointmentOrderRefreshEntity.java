/*
 * Plain data holder for one appointment-order refresh: battery level, mileage text, plate number,
 * base amount, order time, reservation-time text and a nested content block. Every field is
 * private, with a getter and a setter that pass it through unchanged. There are no checks or
 * conversions, so a null or negative value is stored as it is given.
 */
package com.dalribex.mebikeapp.data.entity;

public class AppointmentOrderRefreshEntity {

    /**
     * An unset int field reads as 0, so a battery level of zero and one never filled in look the
     * same.
     */
    private int batteryLevelNums;
    /**
     * An unset String field reads as null.
     */
    private String extensionMileageStr;
    private String plateNo;
    private String baseOrderAmount;
    /**
     * Stays null until it is set, so callers must check it before reading its color, content or
     * value.
     */
    private OrderTimeCancalContentInfoBean orderTimeCancalContentInfo;
    private int orderTime;
    private String generalReservationTimeStr;

    public int getBatteryLevelNums() {
        return batteryLevelNums;
    }

    public void setBatteryLevelNums(int batteryLevelNums) {
        this.batteryLevelNums = batteryLevelNums;
    }

    public String getExtensionMileageStr() {
        return extensionMileageStr;
    }

    public void setExtensionMileageStr(String extensionMileageStr) {
        this.extensionMileageStr = extensionMileageStr;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getBaseOrderAmount() {
        return baseOrderAmount;
    }

    public void setBaseOrderAmount(String baseOrderAmount) {
        this.baseOrderAmount = baseOrderAmount;
    }

    public OrderTimeCancalContentInfoBean getOrderTimeCancalContentInfo() {
        return orderTimeCancalContentInfo;
    }

    public void setOrderTimeCancalContentInfo(OrderTimeCancalContentInfoBean orderTimeCancalContentInfo) {
        this.orderTimeCancalContentInfo = orderTimeCancalContentInfo;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(int orderTime) {
        this.orderTime = orderTime;
    }

    public String getGeneralReservationTimeStr() {
        return generalReservationTimeStr;
    }

    public void setGeneralReservationTimeStr(String generalReservationTimeStr) {
        this.generalReservationTimeStr = generalReservationTimeStr;
    }

    /**
     * Static, so it can be created on its own without an AppointmentOrderRefreshEntity instance.
     */
    public static class OrderTimeCancalContentInfoBean {

        /**
         * Three strings kept as given; color is not parsed here.
         */
        private String color;
        private String content;
        private String value;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
