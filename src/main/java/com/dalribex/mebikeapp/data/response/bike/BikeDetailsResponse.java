/*
 * Holds the bike-details reply as a response object whose only own field is a bean packed with
 * bike, location, pricing and display values. A caller reads getData(), checks it, and then pulls
 * single values through the bean's getters. Every accessor in the bean reads or writes one field
 * directly, with no conversion, validation or link between fields. Because no setter touches
 * another field, the order in which setters are called never changes the result. Several values
 * come in parallel forms, such as two coordinate pairs, two coordinate lists and matching number
 * and text fields, and the class never keeps those forms in step.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * @描述： 车辆详情
 */

public class BikeDetailsResponse extends BaseResponse {


    /**
     * The whole payload sits under data. getData() returns null until setData is called, so
     * callers must check it before reading any field.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so a change made through the returned bean is seen by
     * every other holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole bean in one step. Passing null puts the response back in the state where
     * getData() returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Details of one bike. Numeric fields default to 0 or 0.0 and strings to null when never set,
     * so a zero here cannot be told apart from a value that was never filled in.
     */
    public static class DataBean {

        /**
         * h5_title, h5_url and url are three separate strings. Nothing here links them or derives
         * one from another.
         */
        private String h5_title;
        /**
         * DataBean extends nothing but Object, so this code is a value of its own, apart from
         * anything kept on the outer response.
         */
        private int code;
        private String h5_url;
        private String address;
        /**
         * priceRuleStr is one of several priceRule strings (priceRuleUrl, priceRuleBeginAmount,
         * priceRuleBeginStr and others). Each is stored on its own, and none is built from the
         * rest.
         */
        private String priceRuleStr;
        /**
         * discount is a double, so decimals are held as the nearest binary fraction: 0.1 * 3 gives
         * 0.30000000000000004. Round any price worked out with it before showing or comparing it.
         */
        private double discount;
        private int alertType;
        /**
         * Latitude and longitude are held as separate doubles. When neither is set the pair reads
         * as 0.0, 0.0, which is a real point on the map rather than an empty one.
         */
        private double mobileLatitude;
        /**
         * mobileLongitude pairs with mobileLatitude. That pair is independent of the latitude and
         * longitude fields further down, so writing one pair leaves the other untouched.
         */
        private double mobileLongitude;
        private String bikeName;
        /**
         * order0RMBCar and is0RMB are two separate ints. Setting one does not change the other.
         */
        private int order0RMBCar;

        public String getH5_title() {
            return h5_title;
        }

        public void setH5_title(String h5_title) {
            this.h5_title = h5_title;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPriceRuleStr() {
            return priceRuleStr;
        }

        public void setPriceRuleStr(String priceRuleStr) {
            this.priceRuleStr = priceRuleStr;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getAlertType() {
            return alertType;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public double getMobileLatitude() {
            return mobileLatitude;
        }

        public void setMobileLatitude(double mobileLatitude) {
            this.mobileLatitude = mobileLatitude;
        }

        public double getMobileLongitude() {
            return mobileLongitude;
        }

        public void setMobileLongitude(double mobileLongitude) {
            this.mobileLongitude = mobileLongitude;
        }

        public String getBikeName() {
            return bikeName;
        }

        public void setBikeName(String bikeName) {
            this.bikeName = bikeName;
        }

        public int getOrder0RMBCar() {
            return order0RMBCar;
        }

        public void setOrder0RMBCar(int order0RMBCar) {
            this.order0RMBCar = order0RMBCar;
        }


        /**
         * The fields from here on are declared after the first group of accessors. Placement
         * inside the class has no effect on behaviour.
         */
        private int bikeId;

        /**
         * batteryLevel and batteryLevelNums are separate ints, and neither is computed from the
         * other. Nothing here limits either one to a range, so negative or very large values are
         * stored as given.
         */
        private int batteryLevel;
        /**
         * timer carries no unit in this class, and the class does no conversion on it.
         */
        private int timer;

        private int delFlag;


        /**
         * imageUrl, priceRuleUrl, discountUrl, exclusiveUrl and url are kept as plain strings.
         * None of them is parsed or checked for form.
         */
        private String imageUrl;
        /**
         * imei is a string, so leading zeros are kept exactly as set.
         */
        private String imei;


        /**
         * extensionMileage is a double here but an int in ProcessingOrderResponse and
         * SubmitOrderResponse. Copying a value such as 12.7 into those truncates it to 12.
         */
        private double extensionMileage;
        /**
         * gpsTime and modifyTime are kept as text. Nothing in this class parses or checks their
         * format.
         */
        private String gpsTime;

        private String modifyTime;
        private String priceRuleUrl;
        /**
         * discountType is an int, discount a double and discountTitle text. Each is set
         * separately, and nothing checks that they agree.
         */
        private int discountType;
        private String discountUrl;
        private String discountTitle;
        private int is0RMB;
        private int isOut;

        private int returnMode;
        /**
         * adCode is text rather than a number, so a code with leading zeros keeps them.
         */
        private String adCode;
        private int brandsId;
        private String plateNo;
        /**
         * voltage is a double that reads 0.0 when unset. Nothing here relates it to batteryLevel.
         */
        private double voltage;
        /**
         * The list is stored and returned as given, not copied, so changes made through
         * getCenterLocation() show up in this object. Elements are boxed Double and may be null.
         */
        private List<Double> centerLocation;




        private int halfPriceType;

        public int getHalfPriceType() {
            return halfPriceType;
        }

        public void setHalfPriceType(int halfPriceType) {
            this.halfPriceType = halfPriceType;
        }

        public int getTimer() {
            return timer;
        }

        public void setTimer(int timer) {
            this.timer = timer;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public int getBikeStatus() {
            return bikeStatus;
        }

        public void setBikeStatus(int bikeStatus) {
            this.bikeStatus = bikeStatus;
        }

        public int getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(int brandsId) {
            this.brandsId = brandsId;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }


        public String getDiscountTitle() {
            return discountTitle;
        }

        public void setDiscountTitle(String discountTitle) {
            this.discountTitle = discountTitle;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getDiscountUrl() {
            return discountUrl;
        }

        public void setDiscountUrl(String discountUrl) {
            this.discountUrl = discountUrl;
        }


        public double getExtensionMileage() {
            return extensionMileage;
        }

        public void setExtensionMileage(double extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }


        public int getIs0RMB() {
            return is0RMB;
        }

        public void setIs0RMB(int is0RMB) {
            this.is0RMB = is0RMB;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }


        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getPriceRuleUrl() {
            return priceRuleUrl;
        }

        public void setPriceRuleUrl(String priceRuleUrl) {
            this.priceRuleUrl = priceRuleUrl;
        }

        public int getReturnMode() {
            return returnMode;
        }

        public void setReturnMode(int returnMode) {
            this.returnMode = returnMode;
        }

        public double getVoltage() {
            return voltage;
        }

        public void setVoltage(double voltage) {
            this.voltage = voltage;
        }

        /**
         * Returns null when the list was never set. Nothing fixes its length, so get(1) throws
         * IndexOutOfBoundsException on a list of one element.
         */
        public List<Double> getCenterLocation() {
            return centerLocation;
        }

        /**
         * Stores the reference as passed, null included.
         */
        public void setCenterLocation(List<Double> centerLocation) {
            this.centerLocation = centerLocation;
        }

        /**
         * The accessors above read isOnline, operateAreaId and bikeStatus. Java lets methods use
         * fields declared later, so moving these lines changes nothing.
         */
        private int isOnline;

        private int operateAreaId;

        private int bikeStatus;

        private int exclusiveFlag;

        public int getExclusiveFlag() {
            return exclusiveFlag;
        }

        public void setExclusiveFlag(int exclusiveFlag) {
            this.exclusiveFlag = exclusiveFlag;
        }

        /**
         * carType is an int here and in the three other bean classes shown, so it copies between
         * them without conversion.
         */
        private int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        /**
         * latitude and longitude form another coordinate pair, separate from mobileLatitude,
         * mobileLongitude, centerLocation and carLocation. No method here converts between them or
         * keeps them equal.
         */
        private double latitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        private double longitude;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        private int batteryLevelNums;

        public int getBatteryLevelNums() {
            return batteryLevelNums;
        }

        public void setBatteryLevelNums(int batteryLevelNums) {
            this.batteryLevelNums = batteryLevelNums;
        }

        private String detailTitle;

        public String getDetailTitle() {
            return detailTitle;
        }

        public void setDetailTitle(String detailTitle) {
            this.detailTitle = detailTitle;
        }

        /**
         * operateNearOver is an int and operateNearOverStr is a separate string. The text is not
         * derived from the number, so updating one leaves the other as it was.
         */
        private int operateNearOver;

        public int getOperateNearOver() {
            return operateNearOver;
        }

        public void setOperateNearOver(int operateNearOver) {
            this.operateNearOver = operateNearOver;
        }

        private String operateNearOverStr;

        public String getOperateNearOverStr() {
            return operateNearOverStr;
        }

        public void setOperateNearOverStr(String operateNearOverStr) {
            this.operateNearOverStr = operateNearOverStr;
        }

        /**
         * The three wxPayScore fields are independent: two int flags and one text field, each set
         * on its own.
         */
        private int wxPayScoreWithOutPasswordShowFlag;

        public int getWxPayScoreWithOutPasswordShowFlag() {
            return wxPayScoreWithOutPasswordShowFlag;
        }

        public void setWxPayScoreWithOutPasswordShowFlag(int wxPayScoreWithOutPasswordShowFlag) {
            this.wxPayScoreWithOutPasswordShowFlag = wxPayScoreWithOutPasswordShowFlag;
        }

        private int wxPayScoreUserOpenFlag;

        public int getWxPayScoreUserOpenFlag() {
            return wxPayScoreUserOpenFlag;
        }

        public void setWxPayScoreUserOpenFlag(int wxPayScoreUserOpenFlag) {
            this.wxPayScoreUserOpenFlag = wxPayScoreUserOpenFlag;
        }

        private String wxPayScoreWithOutPasswordText;

        public String getWxPayScoreWithOutPasswordText() {
            return wxPayScoreWithOutPasswordText;
        }

        public void setWxPayScoreWithOutPasswordText(String wxPayScoreWithOutPasswordText) {
            this.wxPayScoreWithOutPasswordText = wxPayScoreWithOutPasswordText;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * priceRuleBeginAmount is held as text, so arithmetic needs parsing first.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text.
         */
        private String priceRuleBeginAmount;

        public String getPriceRuleBeginAmount() {
            return priceRuleBeginAmount;
        }

        public void setPriceRuleBeginAmount(String priceRuleBeginAmount) {
            this.priceRuleBeginAmount = priceRuleBeginAmount;
        }

        private String priceRuleBeginTitleDetail;

        public String getPriceRuleBeginTitleDetail() {
            return priceRuleBeginTitleDetail;
        }

        public void setPriceRuleBeginTitleDetail(String priceRuleBeginTitleDetail) {
            this.priceRuleBeginTitleDetail = priceRuleBeginTitleDetail;
        }

        private String priceRuleBeginStr;

        public String getPriceRuleBeginStr() {
            return priceRuleBeginStr;
        }

        public void setPriceRuleBeginStr(String priceRuleBeginStr) {
            this.priceRuleBeginStr = priceRuleBeginStr;
        }

        /**
         * priceRuleTimeTitle, priceRuleBeginTitle and priceRuleBeginTitleDetail are separate
         * strings. Nothing here joins them into one label.
         */
        private String priceRuleTimeTitle;

        public String getPriceRuleTimeTitle() {
            return priceRuleTimeTitle;
        }

        public void setPriceRuleTimeTitle(String priceRuleTimeTitle) {
            this.priceRuleTimeTitle = priceRuleTimeTitle;
        }

        private int showDiscounts;

        public int getShowDiscounts() {
            return showDiscounts;
        }

        public void setShowDiscounts(int showDiscounts) {
            this.showDiscounts = showDiscounts;
        }

        private int hzFlag;

        public int getHzFlag() {
            return hzFlag;
        }

        public void setHzFlag(int hzFlag) {
            this.hzFlag = hzFlag;
        }

        private int scanAutoStart;

        public int getScanAutoStart() {
            return scanAutoStart;
        }

        public void setScanAutoStart(int scanAutoStart) {
            this.scanAutoStart = scanAutoStart;
        }

        /**
         * reservationScanMessage is text and reservationStatus is an int, and neither is derived
         * from the other.
         */
        private String reservationScanMessage;

        public String getReservationScanMessage() {
            return reservationScanMessage;
        }

        public void setReservationScanMessage(String reservationScanMessage) {
            this.reservationScanMessage = reservationScanMessage;
        }

        /**
         * exclusiveBilling and exclusiveBillingDetail are strings, while exclusiveFlag is an int.
         * None of the exclusive fields is worked out from another.
         */
        private String exclusiveBilling;

        public String getExclusiveBilling() {
            return exclusiveBilling;
        }

        public void setExclusiveBilling(String exclusiveBilling) {
            this.exclusiveBilling = exclusiveBilling;
        }

        private String exclusiveBillingDetail;

        public String getExclusiveBillingDetail() {
            return exclusiveBillingDetail;
        }

        public void setExclusiveBillingDetail(String exclusiveBillingDetail) {
            this.exclusiveBillingDetail = exclusiveBillingDetail;
        }

        /**
         * exclusiveImg1 to exclusiveImg3 are three fixed fields rather than a list. Holding a
         * fourth image would take a new field and a new accessor pair.
         */
        private String exclusiveImg1;

        public String getExclusiveImg1() {
            return exclusiveImg1;
        }

        public void setExclusiveImg1(String exclusiveImg1) {
            this.exclusiveImg1 = exclusiveImg1;
        }

        private String exclusiveImg2;

        public String getExclusiveImg2() {
            return exclusiveImg2;
        }

        public void setExclusiveImg2(String exclusiveImg2) {
            this.exclusiveImg2 = exclusiveImg2;
        }

        private String exclusiveImg3;

        public String getExclusiveImg3() {
            return exclusiveImg3;
        }

        public void setExclusiveImg3(String exclusiveImg3) {
            this.exclusiveImg3 = exclusiveImg3;
        }

        private String exclusiveUrl;

        public String getExclusiveUrl() {
            return exclusiveUrl;
        }

        public void setExclusiveUrl(String exclusiveUrl) {
            this.exclusiveUrl = exclusiveUrl;
        }

        private int reservationStatus;

        public int getReservationStatus() {
            return reservationStatus;
        }

        public void setReservationStatus(int reservationStatus) {
            this.reservationStatus = reservationStatus;
        }

        private String priceRuleBeginTitle;

        public String getPriceRuleBeginTitle() {
            return priceRuleBeginTitle;
        }

        public void setPriceRuleBeginTitle(String priceRuleBeginTitle) {
            this.priceRuleBeginTitle = priceRuleBeginTitle;
        }

        /**
         * carLocation is handled like centerLocation: it is stored and returned without copying,
         * is null until set, and has no fixed length.
         */
        private List<Double> carLocation;

        public List<Double> getCarLocation() {
            return carLocation;
        }

        public void setCarLocation(List<Double> carLocation) {
            this.carLocation = carLocation;
        }

        /**
         * fromAppId, toOriginAppId and toEnergyHome are plain strings, stored and returned
         * unchanged.
         */
        private String fromAppId;

        public String getFromAppId() {
            return fromAppId;
        }

        public void setFromAppId(String fromAppId) {
            this.fromAppId = fromAppId;
        }

        private String toOriginAppId;

        public String getToOriginAppId() {
            return toOriginAppId;
        }

        public void setToOriginAppId(String toOriginAppId) {
            this.toOriginAppId = toOriginAppId;
        }

        private String toEnergyHome;

        public String getToEnergyHome() {
            return toEnergyHome;
        }

        public void setToEnergyHome(String toEnergyHome) {
            this.toEnergyHome = toEnergyHome;
        }







    }
}
