/*
 * Holds a reply whose data is an ArrayList of card entries. Each entry keeps price and remaining
 * as Strings, so they need parsing before any arithmetic. The int fields effectiveFlag,
 * expiredFlag and cardType read 0 when unset, so an unset flag cannot be told apart from a zero
 * that was set. Getters return the stored references, lists included.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class CardListResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cardId;
        private String cardName;
        private String price;
        /**
         * effectiveFlagDesc is stored beside effectiveFlag as a separate value. Nothing here keeps
         * the two consistent, so setting one leaves the other unchanged.
         */
        private int effectiveFlag;
        private String effectiveFlagDesc;
        private int expiredFlag;
        private String remaining;
        /**
         * remainingStyleList is a separate List<String> from remaining. The code sets no length
         * relation between them, and the list is null until set.
         */
        private List<String> remainingStyleList;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getEffectiveFlag() {
            return effectiveFlag;
        }

        public void setEffectiveFlag(int effectiveFlag) {
            this.effectiveFlag = effectiveFlag;
        }

        public String getEffectiveFlagDesc() {
            return effectiveFlagDesc;
        }

        public void setEffectiveFlagDesc(String effectiveFlagDesc) {
            this.effectiveFlagDesc = effectiveFlagDesc;
        }

        public int getExpiredFlag() {
            return expiredFlag;
        }

        public void setExpiredFlag(int expiredFlag) {
            this.expiredFlag = expiredFlag;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }

        public List<String> getRemainingStyleList() {
            return remainingStyleList;
        }

        public void setRemainingStyleList(List<String> remainingStyleList) {
            this.remainingStyleList = remainingStyleList;
        }

        /**
         * imgUrl, endTimeStr and cardType are declared below the first group but are ordinary
         * fields of the same entry, filled and read the same way.
         */
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        private String endTimeStr;

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        private int cardType;

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }


    }
}
