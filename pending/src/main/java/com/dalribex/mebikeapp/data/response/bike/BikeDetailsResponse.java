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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Details of one bike. Numeric fields default to 0 or 0.0 and strings to null when never set,
     * so a zero here cannot be told apart from a value that was never filled in.
     */
    public static class DataBean {

        private String h5_title;
        private int code;
        private String h5_url;
        private String address;
        private String priceRuleStr;
        private double discount;
        private int alertType;
        /**
         * Latitude and longitude are held as separate doubles. When neither is set the pair reads
         * as 0.0, 0.0, which is a real point on the map rather than an empty one.
         */
        private double mobileLatitude;
        private double mobileLongitude;
        private String bikeName;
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

        private int batteryLevel;
        private int timer;

        private int delFlag;


        private String imageUrl;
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
        private int discountType;
        private String discountUrl;
        private String discountTitle;
        private int is0RMB;
        private int isOut;

        private int returnMode;
        private String adCode;
        private int brandsId;
        private String plateNo;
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

        public List<Double> getCenterLocation() {
            return centerLocation;
        }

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


    }
}
