/*
 * Holds a reply whose data is an ArrayList of entries, each made of five Strings: orderNo, reason,
 * explain, color and createTimeStr. createTimeStr is already text, so the class does no date
 * handling. color is also stored as set and never checked, and the list order is whatever was set.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class AppealListResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. orderNo is a String here, as in AccountCancellationResponse, so leading zeros or
     * letters are kept.
     */
    public static class DataBean {

        private String orderNo;
        private String reason;
        private String explain;
        private String color;
        private String createTimeStr;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
