/*
 * Holds one order-detail payload. data carries the order status and display texts, an amount as
 * text, and two process endpoints each with a date and a label. It also carries several int flags,
 * pop-up title and content, a color value, contract contact strings, and describeList, a list of
 * groups of DescribeListBean rows. Each row has its own title, value, pop-up texts, an int
 * alignment, a color value and an int lineFlag. All fields are plain storage, and nothing is
 * derived or checked.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class JoinOrderDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * orderStatus and statusText are independent fields; the int is not mapped to the text
         * here.
         */
        private int orderStatus;
        private String titleText;
        private String statusText;
        /**
         * Kept as a String, so it is shown as given and not parsed here.
         */
        private String amount;
        /**
         * An int that reads 0 when unset; no values for it are defined here.
         */
        private int processFlag;
        /**
         * processLeftDate/Str and processRightDate/Str form two date-and-label pairs. Each of the
         * four strings is set on its own and may be null.
         */
        private String processLeftDate;
        private String processLeftStr;
        private String processRightDate;
        private String processRightStr;
        /**
         * renewable, cancelRenewable and showAlipayBtn are ints, not booleans, so any int is
         * accepted; all read 0 when unset.
         */
        private int renewable;
        private int cancelRenewable;
        private int showAlipayBtn;
        /**
         * These pop-up fields sit at order level. DescribeListBean has its own popTitle and
         * popContent per row, and the two levels are not linked.
         */
        private String popTitle;
        private String popContent;
        /**
         * A String whose format is not checked. DescribeListBean carries its own colorValue per
         * row.
         */
        private String colorValue;
        /**
         * contractRealName, contractIdCard and contactMobile are plain strings with no format
         * checks here.
         */
        private String contractRealName;
        private String contractIdCard;
        private String contactMobile;
        /**
         * A list of lists: the outer list holds groups and each inner list holds rows in order.
         * For example, [[a, b], [c]] has two groups, the first with two rows. The outer list and
         * any inner list may be null or empty, so both levels need checks before iteration.
         */
        private List<List<DescribeListBean>> describeList;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getProcessFlag() {
            return processFlag;
        }

        public void setProcessFlag(int processFlag) {
            this.processFlag = processFlag;
        }

        public String getProcessLeftDate() {
            return processLeftDate;
        }

        public void setProcessLeftDate(String processLeftDate) {
            this.processLeftDate = processLeftDate;
        }

        public String getProcessLeftStr() {
            return processLeftStr;
        }

        public void setProcessLeftStr(String processLeftStr) {
            this.processLeftStr = processLeftStr;
        }

        public String getProcessRightDate() {
            return processRightDate;
        }

        public void setProcessRightDate(String processRightDate) {
            this.processRightDate = processRightDate;
        }

        public String getProcessRightStr() {
            return processRightStr;
        }

        public void setProcessRightStr(String processRightStr) {
            this.processRightStr = processRightStr;
        }

        public int getRenewable() {
            return renewable;
        }

        public void setRenewable(int renewable) {
            this.renewable = renewable;
        }

        public int getCancelRenewable() {
            return cancelRenewable;
        }

        public void setCancelRenewable(int cancelRenewable) {
            this.cancelRenewable = cancelRenewable;
        }

        public int getShowAlipayBtn() {
            return showAlipayBtn;
        }

        public void setShowAlipayBtn(int showAlipayBtn) {
            this.showAlipayBtn = showAlipayBtn;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public void setPopTitle(String popTitle) {
            this.popTitle = popTitle;
        }

        public String getPopContent() {
            return popContent;
        }

        public void setPopContent(String popContent) {
            this.popContent = popContent;
        }

        public String getColorValue() {
            return colorValue;
        }

        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }

        public String getContractRealName() {
            return contractRealName;
        }

        public void setContractRealName(String contractRealName) {
            this.contractRealName = contractRealName;
        }

        public String getContractIdCard() {
            return contractIdCard;
        }

        public void setContractIdCard(String contractIdCard) {
            this.contractIdCard = contractIdCard;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public List<List<DescribeListBean>> getDescribeList() {
            return describeList;
        }

        public void setDescribeList(List<List<DescribeListBean>> describeList) {
            this.describeList = describeList;
        }

        /**
         * One row of a group in describeList: a title and value with optional pop-up texts, an
         * alignment int, a color string and a lineFlag int.
         */
        public static class DescribeListBean {

            private String title;
            private String value;
            private String popTitle;
            private String popContent;
            /**
             * An int with no values defined here; 0 when unset.
             */
            private int popContentAlign;
            private String colorValue;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPopTitle() {
                return popTitle;
            }

            public void setPopTitle(String popTitle) {
                this.popTitle = popTitle;
            }

            public String getPopContent() {
                return popContent;
            }

            public void setPopContent(String popContent) {
                this.popContent = popContent;
            }

            public int getPopContentAlign() {
                return popContentAlign;
            }

            public void setPopContentAlign(int popContentAlign) {
                this.popContentAlign = popContentAlign;
            }

            public String getColorValue() {
                return colorValue;
            }

            public void setColorValue(String colorValue) {
                this.colorValue = colorValue;
            }

            /**
             * Declared after the other accessors; placement has no effect, and the value is 0 when
             * unset.
             */
            private int lineFlag;

            public int getLineFlag() {
                return lineFlag;
            }

            public void setLineFlag(int lineFlag) {
                this.lineFlag = lineFlag;
            }

        }
    }
}
