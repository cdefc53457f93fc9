/*
 * Describes one return area as plain fields and does not extend BaseResponse;
 * SearchReturnRegionPResponse and SearchReturnRegionResponse both hold lists of it. Each getter
 * returns exactly what its setter stored, with no checks. So the ints read 0, radius reads 0.0,
 * and the lists and areaName read null until filled.
 */
package com.dalribex.mebikeapp.data.response.bike;

import java.util.List;

public class SearchReturnAreaListResponse {

    private int areaType;
    private int shapeType;
    private double radius;
    private int parkPoint;
    /**
     * centerLocation and centralPonit are separate lists of Double. Nothing here ties one to the
     * other or fixes their length, so readers must check the size before indexing.
     */
    private List<Double> centerLocation;
    private List<Double> centralPonit;
    private List<RegionLocationsBean> regionLocations;

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getParkPoint() {
        return parkPoint;
    }

    public void setParkPoint(int parkPoint) {
        this.parkPoint = parkPoint;
    }

    public List<Double> getCenterLocation() {
        return centerLocation;
    }

    public void setCenterLocation(List<Double> centerLocation) {
        this.centerLocation = centerLocation;
    }

    public List<Double> getCentralPonit() {
        return centralPonit;
    }

    public void setCentralPonit(List<Double> centralPonit) {
        this.centralPonit = centralPonit;
    }

    /**
     * The list getters return the stored reference itself, so a caller that adds to or clears a
     * list changes this object.
     */
    public List<RegionLocationsBean> getRegionLocations() {
        return regionLocations;
    }

    public void setRegionLocations(List<RegionLocationsBean> regionLocations) {
        this.regionLocations = regionLocations;
    }

    /**
     * Each element wraps one List<Double> under location, and the code puts no bound on how many
     * entries a region holds.
     */
    public static class RegionLocationsBean {

        private List<Double> location;

        public List<Double> getLocation() {
            return location;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }
    }

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

}
