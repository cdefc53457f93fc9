/*
 * Holds an order number string, an order status, a bike id, a lock type, a car type, a
 * remaining-second count and two message strings. The class only stores these values, and callers
 * decide what the int codes mean.
 */
package com.dalribex.mebikeapp.data.entity;

public class SubmitOrderEntity {

    private String orderNo;
    private int orderStatus;
    private int bikeId;
    private int bikeLockType;
    private int carType;
    /**
     * Defaults to 0 when never set, which a reader cannot tell apart from an explicit 0.
     */
    private int remainSecond;
    /**
     * realNameWarnStr and specialMsg are null until set, so any text built from them needs a null
     * check.
     */
    private String realNameWarnStr;
    private String specialMsg;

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

    public int getBikeId() {
        return bikeId;
    }

    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public int getBikeLockType() {
        return bikeLockType;
    }

    public void setBikeLockType(int bikeLockType) {
        this.bikeLockType = bikeLockType;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getRemainSecond() {
        return remainSecond;
    }

    public void setRemainSecond(int remainSecond) {
        this.remainSecond = remainSecond;
    }

    public String getRealNameWarnStr() {
        return realNameWarnStr;
    }

    public void setRealNameWarnStr(String realNameWarnStr) {
        this.realNameWarnStr = realNameWarnStr;
    }

    public String getSpecialMsg() {
        return specialMsg;
    }

    public void setSpecialMsg(String specialMsg) {
        this.specialMsg = specialMsg;
    }
}
