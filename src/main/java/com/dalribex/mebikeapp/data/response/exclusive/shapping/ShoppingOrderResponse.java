/*
 * Holds a response whose data is a list of DataBean entries. Each entry is an order summary with
 * orderNo, title, imgUrl, an int state with stateText, amountStr and orderSource. Every value
 * passes through unchanged.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class ShoppingOrderResponse extends BaseResponse {

    /**
     * A list, not a single object as in the detail responses. It is null until set, and an empty
     * list and null are distinct cases for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        private String title;
        private String imgUrl;
        /**
         * state and stateText are independent; an unset state reads as 0 whatever stateText holds.
         */
        private int state;
        private String stateText;
        private String amountStr;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateText() {
            return stateText;
        }

        public void setStateText(String stateText) {
            this.stateText = stateText;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        /**
         * Declared after the other accessors; placement does not matter, and it stays null when
         * never set.
         */
        private String orderSource;

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

    }
}
