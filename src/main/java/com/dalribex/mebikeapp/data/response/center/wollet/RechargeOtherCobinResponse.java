/*
 * Wraps a payload with three amounts kept as strings, an int giveCount and an optional nested
 * RechargeCouponBean that has its own id and double amount. The strings are returned as stored, so
 * any arithmetic on them needs the caller to parse them first.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

public class RechargeOtherCobinResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a String, while RechargeCouponBean.amount is a double, so the two cannot be
         * compared or summed without converting one of them.
         */
        private String amount;
        private String priceDesc;
        private String totalCoin;
        /**
         * Defaults to 0 when never set.
         */
        private int giveCount;
        /**
         * Null when no coupon object is set, so callers must check it before reading id or amount.
         */
        private RechargeCouponBean rechargeCoupon;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(String totalCoin) {
            this.totalCoin = totalCoin;
        }

        public int getGiveCount() {
            return giveCount;
        }

        public void setGiveCount(int giveCount) {
            this.giveCount = giveCount;
        }

        public RechargeCouponBean getRechargeCoupon() {
            return rechargeCoupon;
        }

        public void setRechargeCoupon(RechargeCouponBean rechargeCoupon) {
            this.rechargeCoupon = rechargeCoupon;
        }

        public static class RechargeCouponBean {

            /**
             * An unset id reads as 0, the same as a real id of 0.
             */
            private int id;
            private double amount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
