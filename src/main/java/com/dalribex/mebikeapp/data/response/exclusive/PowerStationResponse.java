/*
 * Holds a BaseResponse whose data wraps an ArrayList of battery replacement sites, each with an
 * id, name, address, coordinates, distance and a mobile number. Nothing is computed: distance is
 * whatever value was set, and the list keeps the order in which it was filled.
 */
package com.dalribex.mebikeapp.data.response.exclusive;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class PowerStationResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The ArrayList type is part of both accessor signatures. Switching to List changes both
         * methods and every caller that relies on ArrayList.
         */
        private ArrayList<BatteryReplaceSiteVoListBean> batteryReplaceSiteVoList;

        public ArrayList<BatteryReplaceSiteVoListBean> getBatteryReplaceSiteVoList() {
            return batteryReplaceSiteVoList;
        }

        public void setBatteryReplaceSiteVoList(ArrayList<BatteryReplaceSiteVoListBean> batteryReplaceSiteVoList) {
            this.batteryReplaceSiteVoList = batteryReplaceSiteVoList;
        }

        public static class BatteryReplaceSiteVoListBean {

            private int id;
            private String siteName;
            private String address;
            /**
             * An unset value reads 0.0, which is a valid coordinate, so absence cannot be detected
             * from these fields alone.
             */
            private double latitude;
            private double longitude;
            private double distance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            /**
             * Declared after the other accessors, but field order in Java has no effect on access.
             * It behaves like the fields above and is null until set.
             */
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

        }
    }
}
