/*
 * Holds a name, an address, and a lat and lng pair stored as doubles, all through plain accessors.
 */
package com.dalribex.mebikeapp.data.response.area;

public class SearchParksResponse {

    private String name;
    private String address;
    /**
     * Both doubles default to 0.0 when unset, so an unset position cannot be told apart by value
     * from one that was set to 0.0.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
