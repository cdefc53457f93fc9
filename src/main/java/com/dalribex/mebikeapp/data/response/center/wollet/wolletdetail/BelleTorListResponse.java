/*
 * Wraps a payload whose single field is a list of UnlimitedCardsBean entries. Each entry has an
 * int id, an int status, a double lastAmount, and start and end times kept as display strings. The
 * class adds no logic: the getters return the stored values, and the list is returned unchanged.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class BelleTorListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, and the getter returns this same list object rather than a copy.
         */
        private List<UnlimitedCardsBean> unlimitedCards;

        public List<UnlimitedCardsBean> getUnlimitedCards() {
            return unlimitedCards;
        }

        public void setUnlimitedCards(List<UnlimitedCardsBean> unlimitedCards) {
            this.unlimitedCards = unlimitedCards;
        }

        public static class UnlimitedCardsBean {

            private int unlimitedCardId;
            /**
             * Status codes are plain ints with no named values here, and an unset field reads as
             * 0.
             */
            private int status;
            private double lastAmount;
            /**
             * Stored as text, so ordering or comparing card periods needs the caller to parse
             * these values.
             */
            private String startTimeStr;
            private String endTimeStr;

            public int getUnlimitedCardId() {
                return unlimitedCardId;
            }

            public void setUnlimitedCardId(int unlimitedCardId) {
                this.unlimitedCardId = unlimitedCardId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getLastAmount() {
                return lastAmount;
            }

            public void setLastAmount(double lastAmount) {
                this.lastAmount = lastAmount;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }
        }
    }
}
