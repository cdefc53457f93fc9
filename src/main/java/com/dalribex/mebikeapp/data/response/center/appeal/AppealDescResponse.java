/*
 * Holds a reply whose data is an ArrayList of entries, each with five Strings (title, time,
 * reason, color, remark) and an ArrayList of url Strings. time and color are kept as text, so any
 * parsing or formatting happens in the caller. The getters return the stored references, so the
 * urls list can be changed through getUrls.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class AppealDescResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String time;
        private String reason;
        private String color;
        private String remark;
        /**
         * urls is null until set, which differs from an empty list, so code that counts the urls
         * has to handle both.
         */
        private ArrayList<String> urls;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ArrayList<String> getUrls() {
            return urls;
        }

        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
        }
    }
}
