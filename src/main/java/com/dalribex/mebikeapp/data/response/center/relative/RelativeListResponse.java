/*
 * Carries a list of entries, each an int id with a remark string, and the list is stored and
 * returned as the same ArrayList object.
 */
package com.dalribex.mebikeapp.data.response.center.relative;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class RelativeListResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when never set, which reads the same as a real id of 0.
         */
        private int id;
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
