/*
 * Holds a reply made of BaseResponse plus a data object with a giftPicture String, two message
 * Strings and the int isCard. Both the outer class and DataBean implement Serializable, so an
 * instance can go through Java serialization together with its data.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;
import java.io.Serializable;

public class ExchangeCardResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean must stay Serializable as long as the outer class is. Otherwise, serializing an
     * outer object whose data is non-null throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String giftPicture;
        private String giftUpMessage;
        private String giftDownMessage;

        public String getGiftPicture() {
            return giftPicture;
        }

        public void setGiftPicture(String giftPicture) {
            this.giftPicture = giftPicture;
        }

        public String getGiftUpMessage() {
            return giftUpMessage;
        }

        public void setGiftUpMessage(String giftUpMessage) {
            this.giftUpMessage = giftUpMessage;
        }

        public String getGiftDownMessage() {
            return giftDownMessage;
        }

        public void setGiftDownMessage(String giftDownMessage) {
            this.giftDownMessage = giftDownMessage;
        }

        /**
         * isCard is an int, not a boolean, so an unset value reads 0.
         */
        private int isCard;

        public int getIsCard() {
            return isCard;
        }

        public void setIsCard(int isCard) {
            this.isCard = isCard;
        }

    }
}
