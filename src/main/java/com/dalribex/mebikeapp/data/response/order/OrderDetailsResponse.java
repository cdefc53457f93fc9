/*
 * Holds the order-details reply as mutable beans. OrderDetailsResponse adds one data reference to
 * BaseResponse, and DataBean carries the ride figures, area and return-rule codes, button styling,
 * box coordinates, lock and power flags, and two nested lists. A reader goes from getData to the
 * DataBean getters, then into regionLocations and colorList, and any of these references may be
 * null. Every getter returns the stored field as it is, with no computation. Every setter replaces
 * the field, and a list setter keeps the caller's List itself, not a copy, with nothing
 * synchronized.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * data stays null unless set, so check it before reading any field.
 */
public class OrderDetailsResponse extends BaseResponse {

    /**
     * getData hands out this same reference, so changes made to the returned DataBean are seen
     * through the response as well.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unset numbers read as 0 and unset booleans as false, so a missing value looks the same as a
     * real 0 or false.
     */
    public static class DataBean {

        /**
         * A double, while baseOrderAmount further down is a String, so the two cannot be compared
         * without parsing the String first.
         */
        private double amount;
        private int areaId;
        /**
         * An int, so it holds whole numbers only, and nothing in this class fixes its unit or
         * rejects a negative value.
         */
        private int orderTime;
        /**
         * mileage is a double while extensionMileage is an int, so fractional values survive only
         * in mileage.
         */
        private double mileage;
        private int extensionMileage;
        /**
         * Stored as given: no range such as 0 to 100 is checked here.
         */
        private int batteryLevel;
        /**
         * A missing coordinate reads as 0.0, which is also a valid coordinate.
         */
        private double boxLatitude;
        /**
         * Latitude and longitude have separate setters, so setting one alone leaves the other at
         * its previous value or 0.0.
         */
        private double boxLongitude;
        private String orderNo;
        /**
         * A String, so leading zeros and long digit runs are kept exactly as sent.
         */
        private String imei;
        private String bikeTitle;
        private String areaTitle;
        /**
         * areaType and returnMode are plain int codes with no enum behind them, so any value,
         * including an unknown one, is stored without a check.
         */
        private int areaType;
        private int returnMode;
        /**
         * The button text and its two colors are kept as raw Strings, so a malformed color only
         * shows up wherever it is later parsed.
         */
        private String buttonTitle;
        private String buttonColor;
        private String buttonTitleColor;
        private String areaName;
        /**
         * Stored as a boolean, unlike returnMode, which is an int.
         */
        private boolean returnType;
        /**
         * A separate id from areaId, and nothing here keeps the two consistent.
         */
        private int operateAreaId;
        private String plantNo;
        /**
         * Bean tools take the property name inReturnCarArea from the accessors below, while
         * field-based mappers use isInReturnCarArea. The same split applies to isInForbidTravel.
         */
        private boolean isInReturnCarArea;
        /**
         * Set separately from returnCodeMsg, so a code can be present while the message is still
         * null.
         */
        private int returnCode;//可还车区域不可还车响应码
        private String returnCodeMsg;//可还车区域不可还车响应码提示
        private boolean isInForbidTravel;//是否在绿色蓝色区域
        /**
         * The explicit 0 matches the int default, so a response without this id also reads as 0.
         */
        private int forbidTravelAreaId = 0;//绿色区域id
        /**
         * Both lists stay null, not empty, unless set.
         */
        private List<RegionLocation> regionLocations;
        /**
         * Elements keep the order of the List that was set, and nothing here sorts them.
         */
        private List<ColorFontBean> colorList;

        /**
         * herfType and herUrl appear with the same spelling in the pay-details and pre-return
         * responses.
         */
        private int herfType;
        private String herUrl;

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        /**
         * An is-prefixed getter and a set-prefixed setter without the is, the pair bean tools need
         * to see one boolean property named inForbidTravel.
         */
        public boolean isInForbidTravel() {
            return isInForbidTravel;
        }

        public void setInForbidTravel(boolean inForbidTravel) {
            isInForbidTravel = inForbidTravel;
        }

        public int getForbidTravelAreaId() {
            return forbidTravelAreaId;
        }

        public void setForbidTravelAreaId(int forbidTravelAreaId) {
            this.forbidTravelAreaId = forbidTravelAreaId;
        }

        public String getReturnCodeMsg() {
            return returnCodeMsg;
        }

        public void setReturnCodeMsg(String returnCodeMsg) {
            this.returnCodeMsg = returnCodeMsg;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(int returnCode) {
            this.returnCode = returnCode;
        }

        public boolean isInReturnCarArea() {
            return isInReturnCarArea;
        }

        public void setInReturnCarArea(boolean inReturnCarArea) {
            isInReturnCarArea = inReturnCarArea;
        }

        public String getPlantNo() {
            return plantNo;
        }

        public void setPlantNo(String plantNo) {
            this.plantNo = plantNo;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * A boolean getter, so it uses the is prefix, unlike the int getters around it.
         */
        public boolean isReturnType() {
            return returnType;
        }

        public void setReturnType(boolean returnType) {
            this.returnType = returnType;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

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

        public double getBoxLatitude() {
            return boxLatitude;
        }

        public void setBoxLatitude(double boxLatitude) {
            this.boxLatitude = boxLatitude;
        }

        public double getBoxLongitude() {
            return boxLongitude;
        }

        public void setBoxLongitude(double boxLongitude) {
            this.boxLongitude = boxLongitude;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getBikeTitle() {
            return bikeTitle;
        }

        public void setBikeTitle(String bikeTitle) {
            this.bikeTitle = bikeTitle;
        }

        public String getAreaTitle() {
            return areaTitle;
        }

        public void setAreaTitle(String areaTitle) {
            this.areaTitle = areaTitle;
        }

        public int getAreaType() {
            return areaType;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public int getReturnMode() {
            return returnMode;
        }

        public void setReturnMode(int returnMode) {
            this.returnMode = returnMode;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public String getButtonTitleColor() {
            return buttonTitleColor;
        }

        public void setButtonTitleColor(String buttonTitleColor) {
            this.buttonTitleColor = buttonTitleColor;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean. May be null.
         */
        public List<RegionLocation> getRegionLocations() {
            return regionLocations;
        }

        public void setRegionLocations(List<RegionLocation> regionLocations) {
            this.regionLocations = regionLocations;
        }

        public List<ColorFontBean> getColorList() {
            return colorList;
        }

        public void setColorList(List<ColorFontBean> colorList) {
            this.colorList = colorList;
        }

        /**
         * One entry of a region. Nothing here checks how many values location holds or orders
         * entries by sort.
         */
        public static class RegionLocation {

            /**
             * An int with no uniqueness check, so two entries may share the same sort value.
             */
            private int sort;
            /**
             * A List of boxed Double, so an element can be null, and unboxing that element to a
             * double throws NullPointerException.
             */
            private List<Double> location;

            public List<Double> getLocation() {
                return location;
            }

            public void setLocation(List<Double> location) {
                this.location = location;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
        /**
         * A piece of text with its own color. type is stored as given and not checked here.
         */
        public static class ColorFontBean {

            private int type;
            private String value;
            /**
             * Kept as a raw String, with no color format checked.
             */
            private String color;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * Declared after the nested classes but still a field of DataBean; where a field sits in
         * the source does not change how it is read or written.
         */
        private String baseOrderAmount;

        public String getBaseOrderAmount() {
            return baseOrderAmount;
        }

        public void setBaseOrderAmount(String baseOrderAmount) {
            this.baseOrderAmount = baseOrderAmount;
        }

        /**
         * An int flag stored next to tempLockMessage, and nothing here requires the message when
         * the flag is set.
         */
        private int tempLock;

        public int getTempLock() {
            return tempLock;
        }

        public void setTempLock(int tempLock) {
            this.tempLock = tempLock;
        }

        private String tempLockMessage;

        public String getTempLockMessage() {
            return tempLockMessage;
        }

        public void setTempLockMessage(String tempLockMessage) {
            this.tempLockMessage = tempLockMessage;
        }

        /**
         * carLocationStatus and carLocationString are set independently, so one can be present
         * without the other.
         */
        private int carLocationStatus;

        public int getCarLocationStatus() {
            return carLocationStatus;
        }

        public void setCarLocationStatus(int carLocationStatus) {
            this.carLocationStatus = carLocationStatus;
        }

        private String carLocationString;

        public String getCarLocationString() {
            return carLocationString;
        }

        public void setCarLocationString(String carLocationString) {
            this.carLocationString = carLocationString;
        }

        /**
         * An int flag, with the countdown value in shortPowerSupplySecond and its title in
         * shortPowerSupplyFlushSecondTitle. The three are written separately.
         */
        private int shortPowerSupplyFlag;

        public int getShortPowerSupplyFlag() {
            return shortPowerSupplyFlag;
        }

        public void setShortPowerSupplyFlag(int shortPowerSupplyFlag) {
            this.shortPowerSupplyFlag = shortPowerSupplyFlag;
        }

        private String shortPowerSupplyFlushSecondTitle;

        public String getShortPowerSupplyFlushSecondTitle() {
            return shortPowerSupplyFlushSecondTitle;
        }

        public void setShortPowerSupplyFlushSecondTitle(String shortPowerSupplyFlushSecondTitle) {
            this.shortPowerSupplyFlushSecondTitle = shortPowerSupplyFlushSecondTitle;
        }

        /**
         * An int, so whole numbers only. A missing value reads as 0.
         */
        private int shortPowerSupplySecond;

        public int getShortPowerSupplySecond() {
            return shortPowerSupplySecond;
        }

        public void setShortPowerSupplySecond(int shortPowerSupplySecond) {
            this.shortPowerSupplySecond = shortPowerSupplySecond;
        }

        /**
         * Stored as text with no URL parsing or validation here.
         */
        private String priceRuleUrl;

        public String getPriceRuleUrl() {
            return priceRuleUrl;
        }

        public void setPriceRuleUrl(String priceRuleUrl) {
            this.priceRuleUrl = priceRuleUrl;
        }

        /**
         * An int code stored as given, with no enum or range check.
         */
        private int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        /**
         * An int like tempLock, and the two are read and written independently.
         */
        private int realHelmetLock;

        public int getRealHelmetLock() {
            return realHelmetLock;
        }

        public void setRealHelmetLock(int realHelmetLock) {
            this.realHelmetLock = realHelmetLock;
        }



    }
}
