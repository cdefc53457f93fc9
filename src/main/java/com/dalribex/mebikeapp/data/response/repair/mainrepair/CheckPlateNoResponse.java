/*
 * Wraps one bikeId and plateNo pair inside data, which is null until set.
 */
package com.dalribex.mebikeapp.data.response.repair.mainrepair;

import com.velnono.network.data.BaseResponse;

public class CheckPlateNoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * bikeId is a primitive int, so a missing id reads 0, while plateNo stays null when
         * absent. Nothing here checks that the two values match.
         */
        private int bikeId;
        private String plateNo;

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }
    }
}
