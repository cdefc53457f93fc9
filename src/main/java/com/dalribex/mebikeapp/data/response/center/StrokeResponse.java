/*
 * Holds a ride-history payload. StrokeResponse extends BaseResponse with one data object. That
 * object carries an invoice flag, an energy-saving summary and a list of per-trip records. Every
 * type here is a plain holder of private fields with public getters and setters, and nothing is
 * computed, validated or converted. Callers read it top-down: getData, then getEnergySaving or
 * getTrips, then each TripsBean.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * Adds only the data field to what BaseResponse carries. data stays null until setData is called,
 * so getData can return null and callers must check before reaching DataBean.
 */
public class StrokeResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy, so a later change to that DataBean shows
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts of the payload. None of the setters reads or changes another field,
     * so each part can be set or left null on its own.
     */
    public static class DataBean {

        /**
         * Held as an int rather than a boolean, so any value may be stored. The class tests no
         * value, and an unset flag reads 0.
         */
        private int invoiceOpenFlag;

        public int getInvoiceOpenFlag() {
            return invoiceOpenFlag;
        }

        public void setInvoiceOpenFlag(int invoiceOpenFlag) {
            this.invoiceOpenFlag = invoiceOpenFlag;
        }
        /**
         * One summary object for the whole payload rather than one per trip, and null until
         * setEnergySaving is called.
         */
        private EnergySavingBean energySaving;
        /**
         * Null until set, which differs from an empty list: a caller iterating getTrips() without
         * a null check fails on an unset list but not on an empty one.
         */
        private List<TripsBean> trips;

        public EnergySavingBean getEnergySaving() {
            return energySaving;
        }

        public void setEnergySaving(EnergySavingBean energySaving) {
            this.energySaving = energySaving;
        }

        public List<TripsBean> getTrips() {
            return trips;
        }

        /**
         * Keeps the caller's list itself. Adding to or removing from that list afterwards changes
         * what getTrips returns, and getTrips hands out that same list for change in turn.
         */
        public void setTrips(List<TripsBean> trips) {
            this.trips = trips;
        }

        /**
         * Pairs each numeric total with a separate text field, and the two are stored
         * independently. Setting carbonEmissions to 1.5 leaves carbonEmissionsText at whatever it
         * held, possibly null.
         */
        public static class EnergySavingBean {
            private double carbonEmissions;
            private String carbonEmissionsText;
            private double totalTravelMileage;
            private String totalTravelMileageText;

            public double getCarbonEmissions() {
                return carbonEmissions;
            }

            public void setCarbonEmissions(double carbonEmissions) {
                this.carbonEmissions = carbonEmissions;
            }

            public String getTotalTravelMileageText() {
                return totalTravelMileageText;
            }

            public void setTotalTravelMileageText(String totalTravelMileageText) {
                this.totalTravelMileageText = totalTravelMileageText;
            }

            public double getTotalTravelMileage() {
                return totalTravelMileage;
            }

            public void setTotalTravelMileage(double totalTravelMileage) {
                this.totalTravelMileage = totalTravelMileage;
            }

            public String getCarbonEmissionsText() {
                return carbonEmissionsText;
            }

            public void setCarbonEmissionsText(String carbonEmissionsText) {
                this.carbonEmissionsText = carbonEmissionsText;
            }
        }

        /**
         * One trip record. Numeric codes such as orderStatus, payStatus, payMethod, orderType,
         * cancelType and returnType are plain ints with no checks or constants here. Every unset
         * int reads 0, so an unset orderStatus and an explicit 0 cannot be told apart.
         */
        public static class TripsBean {
            private String adCode;
            private int bikeId;
            private int cancelType;
            private String cityCode;
            private int companyId;
            /**
             * Times and dates are all kept as strings, including createTime, payTime, modifyTime,
             * monthDay, hourMiSec, week and yearMonthDay. Nothing here parses them or checks that
             * they agree with one another.
             */
            private String createTime;
            /**
             * Amounts mix types: giveMiAmount, orderAmount and payAmount are doubles, while
             * miAmount is an int, so miAmount cannot hold a fractional value such as 2.5.
             */
            private double giveMiAmount;
            private String hourMiSec;
            private int miAmount;
            private String modifyTime;
            private String monthDay;
            private int operateId;
            private double orderAmount;
            private int orderFrom;
            /**
             * orderId is an int and orderNo a String. Both are held, and nothing links or checks
             * one against the other.
             */
            private int orderId;
            private String orderNo;
            private int orderStatus;
            private int orderType;
            private double payAmount;
            private int payMethod;
            private int payStatus;
            private String payTime;
            private String returnAddress;
            private int returnType;
            private String takeAddress;
            private int userId;
            private String week;
            private String yearMonthDay;

            /**
             * A separate string field that no method here builds from the other fields, so it
             * stays null until setTripStr is called.
             */
            private String tripStr;

            public String getTripStr() {
                return tripStr;
            }

            public void setTripStr(String tripStr) {
                this.tripStr = tripStr;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public int getCancelType() {
                return cancelType;
            }

            public void setCancelType(int cancelType) {
                this.cancelType = cancelType;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(int payMethod) {
                this.payMethod = payMethod;
            }

            public String getAdCode() {
                return adCode;
            }

            public void setAdCode(String adCode) {
                this.adCode = adCode;
            }

            public String getTakeAddress() {
                return takeAddress;
            }

            public void setTakeAddress(String takeAddress) {
                this.takeAddress = takeAddress;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOperateId() {
                return operateId;
            }

            public void setOperateId(int operateId) {
                this.operateId = operateId;
            }

            public int getBikeId() {
                return bikeId;
            }

            public void setBikeId(int bikeId) {
                this.bikeId = bikeId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public double getGiveMiAmount() {
                return giveMiAmount;
            }

            public void setGiveMiAmount(double giveMiAmount) {
                this.giveMiAmount = giveMiAmount;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getMiAmount() {
                return miAmount;
            }

            public void setMiAmount(int miAmount) {
                this.miAmount = miAmount;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public String getMonthDay() {
                return monthDay;
            }

            public void setMonthDay(String monthDay) {
                this.monthDay = monthDay;
            }

            public String getHourMiSec() {
                return hourMiSec;
            }

            public void setHourMiSec(String hourMiSec) {
                this.hourMiSec = hourMiSec;
            }

            public String getYearMonthDay() {
                return yearMonthDay;
            }

            public void setYearMonthDay(String yearMonthDay) {
                this.yearMonthDay = yearMonthDay;
            }

            public int getReturnType() {
                return returnType;
            }

            public void setReturnType(int returnType) {
                this.returnType = returnType;
            }

            public int getOrderFrom() {
                return orderFrom;
            }

            public void setOrderFrom(int orderFrom) {
                this.orderFrom = orderFrom;
            }

            /**
             * carType, bikeLockType and refundDesc are declared after the other members but behave
             * like them: ints default to 0 and the string to null until set.
             */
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
             * Null on any trip where it was never set, so code that displays it has to allow for
             * null.
             */
            private String refundDesc;

            public String getRefundDesc() {
                return refundDesc;
            }

            public void setRefundDesc(String refundDesc) {
                this.refundDesc = refundDesc;
            }


        }
    }
}
