/*
 * Holds a BaseResponse whose data wraps an ArrayList of store entries, each with an id, name,
 * address, contact phone, coordinates and a distance. Entries only store values. The distance is a
 * field, not worked out from latitude and longitude, and no ordering is applied to the list here.
 */
package com.dalribex.mebikeapp.data.response.exclusive;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class NearShopResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, so setStores accepts only ArrayList instances
         * and the getter exposes ArrayList-specific methods.
         */
        private ArrayList<StoresBean> stores;

        public ArrayList<StoresBean> getStores() {
            return stores;
        }

        public void setStores(ArrayList<StoresBean> stores) {
            this.stores = stores;
        }

        public static class StoresBean {

            /**
             * doorStoreId defaults to 0 when never set.
             */
            private int doorStoreId;
            private String doorStoreName;
            private String doorStoreAddress;
            private String linkmanPhone;
            /**
             * Latitude and longitude are plain doubles with no range check. A missing value reads
             * as 0.0, which is a real point where the equator meets the prime meridian, so 0.0
             * cannot signal absence.
             */
            private double latitude;
            private double longitude;
            /**
             * This class fixes no unit; the value is stored as given.
             */
            private double distance;

            public int getDoorStoreId() {
                return doorStoreId;
            }

            public void setDoorStoreId(int doorStoreId) {
                this.doorStoreId = doorStoreId;
            }

            public String getDoorStoreName() {
                return doorStoreName;
            }

            public void setDoorStoreName(String doorStoreName) {
                this.doorStoreName = doorStoreName;
            }

            public String getDoorStoreAddress() {
                return doorStoreAddress;
            }

            public void setDoorStoreAddress(String doorStoreAddress) {
                this.doorStoreAddress = doorStoreAddress;
            }

            public String getLinkmanPhone() {
                return linkmanPhone;
            }

            public void setLinkmanPhone(String linkmanPhone) {
                this.linkmanPhone = linkmanPhone;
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
        }
    }
}
