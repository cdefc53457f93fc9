/*
 * Carries a list of display rows, each with a title, an amount text, a color text and a creation
 * time. All four are strings, and no formatting is applied here.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class WolletDetailResponse extends BaseResponse {

    /**
     * Null rather than empty until setData runs, and the getter returns this same list object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String amountStr;
        /**
         * Held as a raw string, so turning it into a color value is left to the caller.
         */
        private String amountColor;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public String getAmountColor() {
            return amountColor;
        }

        public void setAmountColor(String amountColor) {
            this.amountColor = amountColor;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
