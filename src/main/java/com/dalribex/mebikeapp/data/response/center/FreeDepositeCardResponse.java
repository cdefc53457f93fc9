/*
 * Holds a reply nested three levels deep: data is a DataBean whose depositCard list holds
 * DepositCardBean entries. Each entry's endTimeStr is an EndTimeStrBean object with content, value
 * and color, not a String. Reading one therefore takes
 * getData().getDepositCard().get(i).getEndTimeStr().getContent(), and any step may be null until
 * set.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class FreeDepositeCardResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DepositCardBean> depositCard;

        public List<DepositCardBean> getDepositCard() {
            return depositCard;
        }

        public void setDepositCard(List<DepositCardBean> depositCard) {
            this.depositCard = depositCard;
        }

        /**
         * One card entry. title and url are Strings kept exactly as set.
         */
        public static class DepositCardBean {

            private String title;
            private String url;
            /**
             * isOpen and isExpire are ints, so they read 0 when unset; the code does not restrict
             * them to 0 or 1.
             */
            private int isOpen;
            private int isExpire;
            /**
             * This field is typed as EndTimeStrBean despite its name, so it cannot be set from a
             * plain String.
             */
            private EndTimeStrBean endTimeStr;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public int getIsExpire() {
                return isExpire;
            }

            public void setIsExpire(int isExpire) {
                this.isExpire = isExpire;
            }

            public EndTimeStrBean getEndTimeStr() {
                return endTimeStr;
            }

            public void setEndTimeStr(EndTimeStrBean endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            /**
             * Three independent Strings. color is kept as text and is not parsed here.
             */
            public static class EndTimeStrBean {

                private String content;
                private String value;
                private String color;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }
    }
}
