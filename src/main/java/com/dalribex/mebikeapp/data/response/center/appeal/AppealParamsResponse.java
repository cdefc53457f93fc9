/*
 * Holds a reply made of BaseResponse plus a data object with two ints, bikeId and carType. Both
 * read 0 when unset, so a zero cannot be told apart from a missing value.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.velnono.network.data.BaseResponse;

public class AppealParamsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bikeId;
        private int carType;

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }
    }
}
