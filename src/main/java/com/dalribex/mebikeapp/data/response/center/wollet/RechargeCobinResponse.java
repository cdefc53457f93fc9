/*
 * Holds the payload of a recharge-page response: a wrapper whose single data field carries a
 * coupon count, an explanation URL, a preselected coupon, marker texts and a list of recharge
 * rules. Each nested bean only stores values: its getters return fields as they are and its
 * setters overwrite them with no checks. Anything never set stays at the Java default of 0, 0.0,
 * false or null. Each MiCoinRuleBean also keeps per-item selection state next to its rule values,
 * so the same objects serve as data and as list state.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

import java.util.List;

public class RechargeCobinResponse extends BaseResponse{

    /**
     * Null until setData runs, so a caller must check getData for null before reaching into the
     * nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * couponCount and defaultRechargeCoupon are stored independently, so a count above zero says
     * nothing about whether a default coupon is set.
     */
    public static class DataBean {

        private int couponCount;
        private String coinExplainUrl;
        /**
         * Null when unset. The getter hands back this same reference, so setters called on it
         * change what every holder of this DataBean sees.
         */
        private DefaultRechargeCouponBean defaultRechargeCoupon;

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public String getCoinExplainUrl() {
            return coinExplainUrl;
        }

        public void setCoinExplainUrl(String coinExplainUrl) {
            this.coinExplainUrl = coinExplainUrl;
        }

        public DefaultRechargeCouponBean getDefaultRechargeCoupon() {
            return defaultRechargeCoupon;
        }

        public void setDefaultRechargeCoupon(DefaultRechargeCouponBean defaultRechargeCoupon) {
            this.defaultRechargeCoupon = defaultRechargeCoupon;
        }

        /** The coupon the recharge page preselects: its id and amount. */
        public static class DefaultRechargeCouponBean {
            private int id;
            /**
             * Held as a double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather than
             * 0.3. Round the value before showing or comparing it.
             */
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

        private String markContent;
        private String markTitle;
        /**
         * The list reference is stored and returned as is, not copied, and it is null when unset,
         * so check for null before iterating.
         */
        private List<MiCoinRuleBean> miCoinRule;


        public String getMarkContent() {
            return markContent;
        }

        public void setMarkContent(String markContent) {
            this.markContent = markContent;
        }

        public String getMarkTitle() {
            return markTitle;
        }

        public void setMarkTitle(String markTitle) {
            this.markTitle = markTitle;
        }

        public List<MiCoinRuleBean> getMiCoinRule() {
            return miCoinRule;
        }

        public void setMiCoinRule(List<MiCoinRuleBean> miCoinRule) {
            this.miCoinRule = miCoinRule;
        }

        /**
         * Mixes rule values with display state. isClicked and isBack start false and otherNum
         * starts with a fixed label, and each keeps its starting value until its setter runs.
         */
        public static class MiCoinRuleBean {

            private String modifyTime;
            private String payDesc;
            private String payDescSecond;
            /**
             * payCount is a string while giveCount is an int, so any arithmetic between them needs
             * parsing first, and that parsing fails on null or non-numeric text.
             */
            private String payCount;
            private String createTime;
            private int giveCount;
            private int isShow;
            private int id;
            //是否被选中
            private boolean isClicked = false;

            /**
             * isOdds is a string, not a boolean, so callers compare it by value and must allow for
             * null.
             */
            private String isOdds;
            private String priceDesc;
            private String totalCoin;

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

            /**
             * Reads the isBack field declared just below. Field order has no effect in Java, and
             * the value starts false.
             */
            public boolean isBack() {
                return isBack;
            }

            public void setBack(boolean back) {
                isBack = back;
            }

            private boolean isBack = false;

            //其它金额
            private String otherNum = "其它金额";


            /**
             * Returns the fixed label set at construction unless setOtherNum has replaced it, so
             * it is null only if null was passed in.
             */
            public String getOtherNum() {
                return otherNum;
            }

            public void setOtherNum(String otherNum) {
                this.otherNum = otherNum;
            }

            public String getIsOdds() {
                return isOdds;
            }

            public void setIsOdds(String isOdds) {
                this.isOdds = isOdds;
            }



            /**
             * The flag lives on each rule bean separately, so marking one item as clicked does not
             * clear the flag on the others in the list.
             */
            public boolean isClicked() {
                return isClicked;
            }

            public void setClicked(boolean clicked) {
                isClicked = clicked;
            }

            public String getPayDesc() {
                return payDesc;
            }

            public void setPayDesc(String payDesc) {
                this.payDesc = payDesc;
            }

            public String getPayDescSecond() {
                return payDescSecond;
            }

            public void setPayDescSecond(String payDescSecond) {
                this.payDescSecond = payDescSecond;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPayCount() {
                return payCount;
            }

            public void setPayCount(String payCount) {
                this.payCount = payCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGiveCount() {
                return giveCount;
            }

            public void setGiveCount(int giveCount) {
                this.giveCount = giveCount;
            }

            /**
             * isShow is a plain int that is stored unchecked, and it reads 0 when never set.
             */
            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }
    }
}
