/*
 * Holds a list of day groups, each with an order date, a week text and a list of RideOrderListBean
 * entries. The inner entries repeat the same two fields, orderDate and orderDateWeek, and carry
 * nothing else.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class HistoryRouteResponse extends BaseResponse {

    /**
     * Null until set, and the getter hands back this same list rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderDate;
        private String orderDateWeek;
        /**
         * The grouping is whatever arrives in the data, and nothing here checks that each entry's
         * orderDate matches its group's date.
         */
        private List<RideOrderListBean> rideOrderList;

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderDateWeek() {
            return orderDateWeek;
        }

        public void setOrderDateWeek(String orderDateWeek) {
            this.orderDateWeek = orderDateWeek;
        }

        public List<RideOrderListBean> getRideOrderList() {
            return rideOrderList;
        }

        public void setRideOrderList(List<RideOrderListBean> rideOrderList) {
            this.rideOrderList = rideOrderList;
        }

        /**
         * Both string fields default to null, and the dates stay as unparsed text.
         */
        public static class RideOrderListBean {

            private String orderDate;
            private String orderDateWeek;

            public String getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public String getOrderDateWeek() {
                return orderDateWeek;
            }

            public void setOrderDateWeek(String orderDateWeek) {
                this.orderDateWeek = orderDateWeek;
            }
        }
    }
}
