/*
 * Holds the pre-return reply: a data reference on a Serializable subclass of BaseResponse, whose
 * DataBean carries the amounts, the dispatch offer texts and reward, a FeeDetailsMap of fee-row
 * lists, and a set of helmet, RFID, camera and Aiphone identify flags with their messages. Each
 * field has a plain getter and setter that return or replace the stored value with no checks,
 * conversion or copying. A reader goes from getData to DataBean and then to getFeeDetailMap, and
 * any of these may be null.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.velnono.network.data.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * If BaseResponse is not Serializable, its fields are not written, and it needs an accessible
 * no-arg constructor to be read back.
 */
public class PreReturnBikeResponse extends BaseResponse implements Serializable {

    /**
     * getData returns this same reference, so edits made to the returned DataBean show through the
     * response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable along with FeeDetailsMap and FeeEntity, so the whole tree can be written. Any
     * List assigned must also be serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * A missing amount reads as 0.0, the same as a real zero.
         */
        private double amount;
        /**
         * Whole units only, unlike amount, which is a double.
         */
        private int dispatchAmount;//调度奖励金额
        /**
         * A plain String, not checked or loaded here.
         */
        private String imageUrl;
        private String dispatchTitle;
        private String dispatchButton;
        /**
         * A missing value reads as 0, the same as the negative code in its note, so an unset flag
         * cannot be told apart from an explicit one.
         */
        private int isDispatch;//1 能调度 0 不能调度
        /**
         * Stored separately from dispatchTitle, and either may be null while the other is set.
         */
        private String dispatchTitleBig;
        /**
         * The field is feeDetailMap and the type is FeeDetailsMap; the spellings differ.
         */
        private FeeDetailsMap feeDetailMap;
        /**
         * No relation between amount, allDiscountAmount and beforeDiscountAmount is enforced here.
         */
        private double allDiscountAmount;
        private double beforeDiscountAmount;
        /**
         * An int code, with its link in herUrl; the two are set independently.
         */
        private int herfType;
        private String herUrl;

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public String getDispatchButton() {
            return dispatchButton;
        }

        public void setDispatchButton(String dispatchButton) {
            this.dispatchButton = dispatchButton;
        }

        public FeeDetailsMap getFeeDetailMap() {
            return feeDetailMap;
        }

        public void setFeeDetailMap(FeeDetailsMap feeDetailMap) {
            this.feeDetailMap = feeDetailMap;
        }

        public double getAllDiscountAmount() {
            return allDiscountAmount;
        }

        public void setAllDiscountAmount(double allDiscountAmount) {
            this.allDiscountAmount = allDiscountAmount;
        }

        public String getDispatchTitleBig() {
            return dispatchTitleBig;
        }

        public void setDispatchTitleBig(String dispatchTitleBig) {
            this.dispatchTitleBig = dispatchTitleBig;
        }

        public int getDispatchAmount() {
            return dispatchAmount;
        }

        public void setDispatchAmount(int dispatchAmount) {
            this.dispatchAmount = dispatchAmount;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getBeforeDiscountAmount() {
            return beforeDiscountAmount;
        }

        public void setBeforeDiscountAmount(double beforeDiscountAmount) {
            this.beforeDiscountAmount = beforeDiscountAmount;
        }

        public String getDispatchTitle() {
            return dispatchTitle;
        }

        public void setDispatchTitle(String dispatchTitle) {
            this.dispatchTitle = dispatchTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getIsDispatch() {
            return isDispatch;
        }

        public void setIsDispatch(int isDispatch) {
            this.isDispatch = isDispatch;
        }

        /**
         * Not a java.util.Map. Only first, second and third have fields, so other keys have
         * nowhere to go. Each list stays null unless set.
         */
        public static class FeeDetailsMap implements Serializable {
            private List<FeeEntity> first;
            private List<FeeEntity> second;
            private List<FeeEntity> third;
            /**
             * Two more lists of FeeEntity beside first, second and third, each with its own
             * accessors below. Null unless set.
             */
            private List<FeeEntity> four;
            private List<FeeEntity> five;

            public List<FeeEntity> getFour() {
                return four;
            }

            public void setFour(List<FeeEntity> four) {
                this.four = four;
            }

            public List<FeeEntity> getFive() {
                return five;
            }

            public void setFive(List<FeeEntity> five) {
                this.five = five;
            }

            public List<FeeEntity> getFirst() {
                return first;
            }

            public void setFirst(List<FeeEntity> first) {
                this.first = first;
            }

            public List<FeeEntity> getSecond() {
                return second;
            }

            public void setSecond(List<FeeEntity> second) {
                this.second = second;
            }

            public List<FeeEntity> getThird() {
                return third;
            }

            public void setThird(List<FeeEntity> third) {
                this.third = third;
            }
        }

        /**
         * Same left/right/color shape as the pay-details rows, plus an int type that is stored as
         * given.
         */
        public static class FeeEntity implements Serializable{
            /**
             * Any of the three Strings may be null, and nothing here requires them to be set
             * together.
             */
            private String left;
            private String right;
            private String color;
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }

        /**
         * Spelled as it stands; the accessor names below follow that spelling. A missing value
         * reads as 0.
         */
        private int isHelmentLock;

        public int getIsHelmentLock() {
            return isHelmentLock;
        }

        public void setIsHelmentLock(int isHelmentLock) {
            this.isHelmentLock = isHelmentLock;
        }

        /**
         * A String label, not a number, so it is shown or parsed as given.
         */
        private String helmetAmountStr;

        public String getHelmetAmountStr() {
            return helmetAmountStr;
        }

        public void setHelmetAmountStr(String helmetAmountStr) {
            this.helmetAmountStr = helmetAmountStr;
        }

        /**
         * Int flags, so their getters use the get prefix rather than is. Each reads as 0 when
         * missing.
         */
        private int isNeedOpenAiphone;

        public int getIsNeedOpenAiphone() {
            return isNeedOpenAiphone;
        }

        public void setIsNeedOpenAiphone(int isNeedOpenAiphone) {
            this.isNeedOpenAiphone = isNeedOpenAiphone;
        }

        private int isAiphoneIdentify;

        public int getIsAiphoneIdentify() {
            return isAiphoneIdentify;
        }

        public void setIsAiphoneIdentify(int isAiphoneIdentify) {
            this.isAiphoneIdentify = isAiphoneIdentify;
        }

        /**
         * An int code stored as given, with no range check.
         */
        private int fourColorCardStatus;

        public int getFourColorCardStatus() {
            return fourColorCardStatus;
        }

        public void setFourColorCardStatus(int fourColorCardStatus) {
            this.fourColorCardStatus = fourColorCardStatus;
        }

        /**
         * Paired by name with rfidDispatchContent, but the flag and the text are set separately.
         */
        private int isRfidIdentify;

        public int getIsRfidIdentify() {
            return isRfidIdentify;
        }

        public void setIsRfidIdentify(int isRfidIdentify) {
            this.isRfidIdentify = isRfidIdentify;
        }

        private String rfidDispatchContent;

        public String getRfidDispatchContent() {
            return rfidDispatchContent;
        }

        public void setRfidDispatchContent(String rfidDispatchContent) {
            this.rfidDispatchContent = rfidDispatchContent;
        }

        /**
         * Paired by name with cameraDispatchContent, but the flag and the text are set separately.
         */
        private int isCameraIdentify;

        public int getIsCameraIdentify() {
            return isCameraIdentify;
        }

        public void setIsCameraIdentify(int isCameraIdentify) {
            this.isCameraIdentify = isCameraIdentify;
        }

        private String cameraDispatchContent;

        public String getCameraDispatchContent() {
            return cameraDispatchContent;
        }

        public void setCameraDispatchContent(String cameraDispatchContent) {
            this.cameraDispatchContent = cameraDispatchContent;
        }

        /**
         * aiphoneDispatchContent and aiphoneMsg are two independent Strings, and either may be
         * null.
         */
        private String aiphoneDispatchContent;

        public String getAiphoneDispatchContent() {
            return aiphoneDispatchContent;
        }

        public void setAiphoneDispatchContent(String aiphoneDispatchContent) {
            this.aiphoneDispatchContent = aiphoneDispatchContent;
        }

        /**
         * Stored as text, and nothing here ties it to isAiphoneIdentify or isNeedOpenAiphone.
         */
        private String aiphoneMsg;

        public String getAiphoneMsg() {
            return aiphoneMsg;
        }

        public void setAiphoneMsg(String aiphoneMsg) {
            this.aiphoneMsg = aiphoneMsg;
        }

    }
}
