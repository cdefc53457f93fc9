/*
 * Holds the data for one map marker: its position, identity, pricing flags, icon data and,
 * optionally, an area given as lists of AMap LatLng vertices. No method derives anything; each
 * accessor reads or writes one field. Callers must therefore keep related fields consistent, such
 * as a polygon list and the flag for drawing it. Unlike the response classes, it does not extend
 * BaseResponse.
 */
package com.dalribex.mebikeapp.data.response;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class MarkerBean {
    /**
     * 自行车id
     */
    private int bikeId;
    /**
     * 自行车纬度
     */
    private double Latitude;
    /**
     * 自行车经度
     */
    private double Longitude;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 还车半径
     */
    private int returnRadius = -1;

    /**
     * 区域类型
     */
    private int areaType;
    /**
     * marker的显示内容
     */
    private String title;


    /**
     * 图标类型
     */
    private int iconType;

    /**
     * 是否免费
     */
    public int isPrice0 = 0;
    /**
     * 是否半价
     */
    public int isHalfPrice = 0;

    /**
     * 还车模式
     */
    private int returnMode;

    /**
     * 区域顶点坐标
     */
    private List<LatLng> polygonList;

    /**
     * 区域顶点坐标
     */
    private List<LatLng> polygonnew;

    /**
     * 是否绘制区域
     */
    private boolean drawablePolygon = false;


    /**
     * Defaults to 0 when never set. Nothing here limits its range or ties it to isPrice0 or
     * isHalfPrice.
     */
    private double discount = 0;

    /**
     * 设备商id
     */
    private int corporationId;
    /**
     * 设备商名称
     */
    private String corporationName;

    /**
     * 是否预约车辆
     */
    private boolean isAppointmentSucceed = false;

    /**
     * 运营id
     */
    private int operationId;


    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }


    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public boolean isAppointmentSucceed() {
        return isAppointmentSucceed;
    }

    public void setAppointmentSucceed(boolean appointmentSucceed) {
        isAppointmentSucceed = appointmentSucceed;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public int getReturnMode() {
        return returnMode;
    }

    public void setReturnMode(int returnMode) {
        this.returnMode = returnMode;
    }


    public double getLatitude() {
        return Latitude;
    }

    /**
     * The Latitude and Longitude fields are capitalised, so the setters assign them without this.
     * Coordinates are stored as given, with no range check.
     */
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Returns -1 until setReturnRadius is called, so a reader can tell a radius that was never set
     * from an explicit 0.
     */
    public int getReturnRadius() {
        return returnRadius;
    }

    public void setReturnRadius(int returnRadius) {
        this.returnRadius = returnRadius;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    /**
     * isPrice0 and isHalfPrice are public, so they can be changed directly as well as through
     * these accessors. Both paths touch the same field.
     */
    public int getIsPrice0() {
        return isPrice0;
    }

    public void setIsPrice0(int isPrice0) {
        this.isPrice0 = isPrice0;
    }

    /**
     * Only a flag: setting it true does not fill polygonList or polygonnew. Code that draws on
     * this flag must also check those lists for null.
     */
    public boolean isDrawablePolygon() {
        return drawablePolygon;
    }

    public void setDrawablePolygon(boolean drawablePolygon) {
        this.drawablePolygon = drawablePolygon;
    }

    public int getBikeId() {
        return bikeId;
    }

    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    /**
     * Returns the stored list itself, so vertices added or removed through it change this marker's
     * area.
     */
    public List<LatLng> getPolygonList() {
        return polygonList;
    }

    public void setPolygonList(List<LatLng> polygonList) {
        this.polygonList = polygonList;
    }

    /**
     * A second, separate vertex list; no code here copies between it and polygonList.
     */
    public List<LatLng> getPolygonnew() {
        return polygonnew;
    }

    public void setPolygonnew(List<LatLng> polygonnew) {
        this.polygonnew = polygonnew;
    }




    public int getIsHalfPrice() {
        return isHalfPrice;
    }

    public void setIsHalfPrice(int isHalfPrice) {
        this.isHalfPrice = isHalfPrice;
    }

    /**
     * dynamicActivity, iconUrl, touchIconUrl and carType are declared among the methods but behave
     * like the fields above. Each is 0 or null until set.
     */
    private int dynamicActivity;

    public int getDynamicActivity() {
        return dynamicActivity;
    }

    public void setDynamicActivity(int dynamicActivity) {
        this.dynamicActivity = dynamicActivity;
    }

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
