/*
 * Holds a reply whose data is a List of entries, each pairing an int reasonId with a String
 * reason. The field is typed as List rather than ArrayList, unlike several replies here, so any
 * List implementation can be set.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class AppealReasonResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int reasonId;
        private String reason;

        public int getReasonId() {
            return reasonId;
        }

        public void setReasonId(int reasonId) {
            this.reasonId = reasonId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
