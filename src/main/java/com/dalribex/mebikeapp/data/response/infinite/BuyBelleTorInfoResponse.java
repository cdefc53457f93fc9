/*
 * Holds a response whose data bundles notice strings, a list of UnlimitedCardProductsBean options
 * and a shareReward amount. It also holds vip type as int and text, a cashDepositStatus int, and
 * the unlimited card state as int and text. Each product carries an id, two doubles (amount and
 * cardAmount), a desr string and a mutable select flag. Nothing is computed or validated, and
 * values come back exactly as set.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class BuyBelleTorInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain strings in the given order; null when never set.
         */
        private List<String> notices;
        /**
         * Stored by reference, so toggling select on an entry taken from this list changes the
         * bean itself, not a copy.
         */
        private List<UnlimitedCardProductsBean> unlimitedCardProducts;
        /**
         * A double whose unset value is 0.0, which cannot be told apart from an explicit zero.
         */
        private double shareReward;
        private String vipTypeDesc;
        /**
         * vipType and vipTypeDesc are independent, as are unlimitedCardState and
         * unlimitedCardStateDesr. Setting the int never updates the matching text.
         */
        private int vipType;
        private int cashDepositStatus;
        private int unlimitedCardState;
        private String unlimitedCardStateDesr;

        public List<String> getNotices() {
            return notices;
        }

        public void setNotices(List<String> notices) {
            this.notices = notices;
        }

        public List<UnlimitedCardProductsBean> getUnlimitedCardProducts() {
            return unlimitedCardProducts;
        }

        public void setUnlimitedCardProducts(List<UnlimitedCardProductsBean> unlimitedCardProducts) {
            this.unlimitedCardProducts = unlimitedCardProducts;
        }

        public double getShareReward() {
            return shareReward;
        }

        public void setShareReward(double shareReward) {
            this.shareReward = shareReward;
        }

        public String getVipTypeDesc() {
            return vipTypeDesc;
        }

        public void setVipTypeDesc(String vipTypeDesc) {
            this.vipTypeDesc = vipTypeDesc;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getCashDepositStatus() {
            return cashDepositStatus;
        }

        public void setCashDepositStatus(int cashDepositStatus) {
            this.cashDepositStatus = cashDepositStatus;
        }

        public int getUnlimitedCardState() {
            return unlimitedCardState;
        }

        public void setUnlimitedCardState(int unlimitedCardState) {
            this.unlimitedCardState = unlimitedCardState;
        }

        public String getUnlimitedCardStateDesr() {
            return unlimitedCardStateDesr;
        }

        public void setUnlimitedCardStateDesr(String unlimitedCardStateDesr) {
            this.unlimitedCardStateDesr = unlimitedCardStateDesr;
        }

        /**
         * amount and cardAmount are separate doubles and nothing here relates them. For example,
         * amount 30.0 with cardAmount 0.0 is as acceptable as any other pair.
         */
        public static class UnlimitedCardProductsBean {

            private int id;
            private double amount;
            private double cardAmount;
            private String desr;
            /**
             * Defaults to false. Nothing in this class limits how many products in the list are
             * selected at once, so single selection must be enforced by whoever sets it.
             */
            private boolean select;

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

            public double getCardAmount() {
                return cardAmount;
            }

            public void setCardAmount(double cardAmount) {
                this.cardAmount = cardAmount;
            }

            public String getDesr() {
                return desr;
            }

            public void setDesr(String desr) {
                this.desr = desr;
            }

            /**
             * This boolean getter uses the is prefix, so under the JavaBeans naming convention the
             * property is select.
             */
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
