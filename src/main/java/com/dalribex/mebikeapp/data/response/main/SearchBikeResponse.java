/*
 * Models the map's bike-search reply as one DataBean holding the bikes found, the return areas,
 * the areas where returning is forbidden, and the maximum search distance. Both area lists reuse
 * SearchReturnAreaListResponse from the bike package. Each bike is a BikeVosBean with identity,
 * position, battery, status codes, pricing markers and icon links. Any field never set keeps its
 * Java default: null for lists and strings, 0 for numbers.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;

import java.util.List;

/**
 * 搜索单车接口（地图第一界面获取的单车）
 */

public class SearchBikeResponse extends BaseResponse {


    /**
     * data : {"areaVos":[{"adCode":"area87","depositAmount":50,"distanceFromCenter":35.452,"id":205,"type":2}],"bikeVos":[{"adCode":"1234","batteryLevel":12,"bikeId":1617,"bikeStatus":1,"brandsId":2,"delFlag":1,"distance":2,"gpsTime":"","halfPriceType":3,"imei":"111122223333444","isOnline":1,"isOut":1,"modifyTime":"","operateAreaId":129,"plateNo":"12345","returnMode":10,"systemFrom":"","systemType":1,"voltage":1234}]}
     */

    private DataBean data;

    /**
     * Returns null when no data object was set; check it before reading any of the lists.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * bikeVos : [{"adCode":"1234","batteryLevel":12,"bikeId":1617,"bikeStatus":1,"brandsId":2,"delFlag":1,"distance":2,"gpsTime":"","halfPriceType":3,"imei":"111122223333444","isOnline":1,"isOut":1,"modifyTime":"","operateAreaId":129,"plateNo":"12345","returnMode":10,"systemFrom":"","systemType":1,"voltage":1234}]
         * areaVos : [{"adCode":"area87","depositAmount":50,"distanceFromCenter":35.452,"id":205,"type":1}]
         */
        //禁止还车列表
        private List<SearchReturnAreaListResponse> forbidReturnAreaVos;
        //最大搜索距离
        private double maxDistance;
        /**
         * Bikes found by the search; null rather than empty when never set, so loops over it need
         * a null check.
         */
        private List<BikeVosBean> bikeVos;
        /**
         * Shares its element class with forbidReturnAreaVos, so the two lists are told apart only
         * by the getter that returns them.
         */
        private List<SearchReturnAreaListResponse> areaVos;


        public List<SearchReturnAreaListResponse> getForbidReturnAreaVos() {
            return forbidReturnAreaVos;
        }

        public void setForbidReturnAreaVos(List<SearchReturnAreaListResponse> forbidReturnAreaVos) {
            this.forbidReturnAreaVos = forbidReturnAreaVos;
        }

        /**
         * Primitive double that reads 0.0 when never set; this class states no unit.
         */
        public double getMaxDistance() {
            return maxDistance;
        }

        public void setMaxDistance(double maxDistance) {
            this.maxDistance = maxDistance;
        }
        public List<BikeVosBean> getBikeVos() {
            return bikeVos;
        }

        public void setBikeVos(List<BikeVosBean> bikeVos) {
            this.bikeVos = bikeVos;
        }

        public List<SearchReturnAreaListResponse> getAreaVos() {
            return areaVos;
        }

        public void setAreaVos(List<SearchReturnAreaListResponse> areaVos) {
            this.areaVos = areaVos;
        }

        /**
         * One bike on the map. Most status values are int codes rather than booleans, so checks
         * compare against the numbers listed in the field comments, for example bikeStatus 1 for
         * available.
         */
        public static class BikeVosBean {
            /**
             * adCode : 1234
             * batteryLevel : 12
             * bikeId : 1617
             * bikeStatus : 1
             * brandsId : 2
             * delFlag : 1
             * distance : 2.0
             * gpsTime :
             * halfPriceType : 3
             * imei : 111122223333444
             * isOnline : 1
             * isOut : 1
             * modifyTime :
             * operateAreaId : 129
             * plateNo : 12345
             * returnMode : 10
             * systemFrom :
             * systemType : 1
             * voltage : 1234.0
             */
            // 0元购标志，1表示0元购单车
            private int is0RMB;
            /**
             * Kept as a string, so a value such as the sample 1234 is never treated as a number.
             */
            private String adCode;
            private int batteryLevel;
            /**
             * Numeric bike id, separate from the plateNo and imei strings, which as strings keep
             * any leading zeros.
             */
            private int bikeId;
            //单车状态 1：可用
            private int bikeStatus;
            private int brandsId;
            /* 删除标志，0m-未删除，1-已删除 */
            private int delFlag;
            /**
             * Double distance, 2 in the sample, with no unit stated here; the value is stored as
             * received and is not computed from centerLocation.
             */
            private double distance;
            /**
             * Both time fields are strings and arrive empty in the sample, so callers have to
             * allow for an empty string as well as null.
             */
            private String gpsTime;
            // halfPriceType  0.5优惠价格
            private int halfPriceType;
            private String imei;
            /* 是否在线，0:离线 1：在线 */
            private int isOnline;
            //1表示在运营区内，0表示在禁骑区内
            private int isOut;
            private String modifyTime;
            private int operateAreaId;
            private String plateNo;
            /*当前车辆允许的还车方式，0：随停，1：指定， 2：地锁随停，3 随停指定*/
            private int returnMode;
            private String systemFrom;
            private double voltage;
            /*经纬度数组（两个元素）*/
            private List<Double> centerLocation;
            // 如果大于0表示减的保证金，0表示没减保证金
            private double discount = 0;

            /**
             * Starts at 0, the same as the double default, so an unset discount reads as no
             * deposit reduction under the field's rule that only values above 0 mean a cut.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            /**
             * Compare with 1 to detect the zero-price bike; any other value, including the default
             * 0, means the bike is not marked.
             */
            public int getIs0RMB() {
                return is0RMB;
            }

            public void setIs0RMB(int is0RMB) {
                this.is0RMB = is0RMB;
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

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getGpsTime() {
                return gpsTime;
            }

            public void setGpsTime(String gpsTime) {
                this.gpsTime = gpsTime;
            }

            public int getHalfPriceType() {
                return halfPriceType;
            }

            public void setHalfPriceType(int halfPriceType) {
                this.halfPriceType = halfPriceType;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            /**
             * Reads 0, the offline code, when never set.
             */
            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            /**
             * Per the field comment, 1 means inside the operating area and 0 means the no-ride
             * zone, so the default 0 looks like the no-ride case when the value is never set.
             */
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

            /**
             * Int code from the list at the field; code that branches on it should keep a default
             * branch for values not on that list.
             */
            public int getReturnMode() {
                return returnMode;
            }

            public void setReturnMode(int returnMode) {
                this.returnMode = returnMode;
            }

            public String getSystemFrom() {
                return systemFrom;
            }

            public void setSystemFrom(String systemFrom) {
                this.systemFrom = systemFrom;
            }

            public double getVoltage() {
                return voltage;
            }

            public void setVoltage(double voltage) {
                this.voltage = voltage;
            }

            /**
             * Returns the stored list itself, which per the field comment holds two coordinate
             * values; index access needs a size check, because the list is null when never set.
             */
            public List<Double> getCenterLocation() {
                return centerLocation;
            }

            public void setCenterLocation(List<Double> centerLocation) {
                this.centerLocation = centerLocation;
            }

            /**
             * These later fields are declared next to their accessors rather than with the fields
             * above, which has no effect; dynamicActivity is an int code whose meaning is not
             * defined in this class.
             */
            private int dynamicActivity;

            public int getDynamicActivity() {
                return dynamicActivity;
            }

            public void setDynamicActivity(int dynamicActivity) {
                this.dynamicActivity = dynamicActivity;
            }

            /**
             * One of two icon links, the other being touchIconUrl; both are strings that stay null
             * when never set, so image loading needs a fallback.
             */
            private String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            private String touchIconUrl;

            public String getTouchIconUrl() {
                return touchIconUrl;
            }

            public void setTouchIconUrl(String touchIconUrl) {
                this.touchIconUrl = touchIconUrl;
            }

            private int carType;

            public int getCarType() {
                return carType;
            }

            public void setCarType(int carType) {
                this.carType = carType;
            }

        }
    }
}
