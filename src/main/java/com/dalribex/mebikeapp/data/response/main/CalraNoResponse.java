/*
 * Models a list of bike entries, each holding bikeName, bikeDetail and bikeImg along with three
 * spec values, maxSpeed, endurance and energyConsumption, all stored as strings. getData returns
 * the stored ArrayList, which is null until set. A nested UseListBean, holding title, detail,
 * herfTitle and herfUrl, is declared inside DataBean as a separate Serializable type.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;

public class CalraNoResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String bikeName;
        private String bikeDetail;
        private String bikeImg;
        /**
         * The spec values are strings, so comparing or sorting them requires parsing first. Each
         * one is null when absent.
         */
        private String maxSpeed;
        private String endurance;
        private String energyConsumption;

        public String getBikeName() {
            return bikeName;
        }

        public void setBikeName(String bikeName) {
            this.bikeName = bikeName;
        }

        public String getBikeDetail() {
            return bikeDetail;
        }

        public void setBikeDetail(String bikeDetail) {
            this.bikeDetail = bikeDetail;
        }

        public String getBikeImg() {
            return bikeImg;
        }

        public void setBikeImg(String bikeImg) {
            this.bikeImg = bikeImg;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public String getEndurance() {
            return endurance;
        }

        public void setEndurance(String endurance) {
            this.endurance = endurance;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        /**
         * Implements Serializable, so instances can go through Java serialization; all four of its
         * fields are Strings, which serialize with it.
         */
        public static class UseListBean implements Serializable {

            private String title;
            private String detail;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            /**
             * herfTitle and herfUrl are declared after the first accessors but belong to the same
             * bean and serialize along with title and detail.
             */
            private String herfTitle;

            public String getHerfTitle() {
                return herfTitle;
            }

            public void setHerfTitle(String herfTitle) {
                this.herfTitle = herfTitle;
            }

            private String herfUrl;

            public String getHerfUrl() {
                return herfUrl;
            }

            public void setHerfUrl(String herfUrl) {
                this.herfUrl = herfUrl;
            }

        }
    }
}
