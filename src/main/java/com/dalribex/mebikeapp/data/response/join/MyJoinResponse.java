/*
 * Models a reply listing join orders. Its data holds one order list, and each OrderBean keeps
 * orderNo, amount, joinTime, img and statusText as strings plus an orderStatus code. Callers go
 * through getData().getOrder() and must allow for null at each level.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class MyJoinResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its only content is the order list; getOrder returns the stored list, not a copy.
     */
    public static class DataBean {

        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            private String orderNo;
            /**
             * Kept as text, so totals or comparisons need parsing by the caller.
             */
            private String amount;
            private String joinTime;
            private String img;
            private String statusText;
            /**
             * A boxed Integer, so an absent status stays null rather than 0; unboxing it into an
             * int without a null check throws NullPointerException.
             */
            private Integer orderStatus;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getJoinTime() {
                return joinTime;
            }

            public void setJoinTime(String joinTime) {
                this.joinTime = joinTime;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public Integer getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(Integer orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
