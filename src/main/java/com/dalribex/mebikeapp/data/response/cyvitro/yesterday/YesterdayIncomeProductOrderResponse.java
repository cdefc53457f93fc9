/*
 * Holds a BaseResponse whose data wraps a list of order entries, each with an order number, an int
 * status, end time text and an amount. Only the entry class implements Serializable. Because it is
 * a static nested class, it holds no reference to its enclosing beans, so an entry can be
 * serialized on its own.
 */
package com.dalribex.mebikeapp.data.response.cyvitro.yesterday;

import com.velnono.network.data.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class YesterdayIncomeProductOrderResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<AdoptOrderEntityListBean> adoptOrderEntityList;

        public List<AdoptOrderEntityListBean> getAdoptOrderEntityList() {
            return adoptOrderEntityList;
        }

        public void setAdoptOrderEntityList(List<AdoptOrderEntityListBean> adoptOrderEntityList) {
            this.adoptOrderEntityList = adoptOrderEntityList;
        }

        /**
         * All fields are a String, an int or a double, so default Java serialization covers them.
         * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding
         * or renaming a field stops older serialized entries from being read.
         */
        public static class AdoptOrderEntityListBean implements Serializable {

            private String orderNo;
            /**
             * Zero until set; no meaning for the codes is defined here.
             */
            private int orderStatus;
            private String endTimeStr;
            private double orderAmount;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }
        }
    }
}
