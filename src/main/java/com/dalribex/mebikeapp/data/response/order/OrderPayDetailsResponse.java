/*
 * Holds the pay-details reply: one data reference added to BaseResponse, whose DataBean carries
 * amounts, mileage, the payment method codes, three lists of fee rows, grouped payment options,
 * and a coupon. Payment options nest three levels deep: a PayListBean group holds PayDataBean
 * options, and each option may hold MicoinTypeBean amount choices. Every nested type implements
 * Serializable, so a DataBean with its lists and coupon can be written by Java serialization.
 * Getters return stored references, and setters replace them without copying or checks.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.velnono.network.data.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Only DataBean is Serializable; this wrapper is not.
 */
public class OrderPayDetailsResponse extends BaseResponse {

    /**
     * The only field this class adds; getData returns the same reference, so changes made to it
     * show in this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every nested type stored here also implements Serializable, and Java serialization needs
     * that for each object it writes. The List instances assigned must be serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * Three accessor pairs read and write this one field: getmCoinCount, getMCoinCount and
         * getCoinCount, with their setters. A write through any pair shows through the others.
         */
        private double mCoinCount;
        private int miCoinPayFlag; //美币抵扣是否开启
        /**
         * Going by their notes, businessPayFlag and payMethod number the same kind of choice
         * differently, so a value from one must not be read as the other.
         */
        private int businessPayFlag;//1 支付宝 2 微信 3 银联
        /**
         * Free text kept as sent, and nothing here ties it to any of the amounts.
         */
        private String unit;
        private double carbonEmissions;
        private double travelMileage;
        /**
         * orderTotalAmount, and totalAmount declared further down, are separate doubles, and
         * nothing here computes one from the other.
         */
        private double orderTotalAmount;
        private int payMethod;//1.美团支付；2.支付宝支付; 3.微信支付；4.美币抵扣；5.银联；
        /**
         * A missing value reads as 0, which is neither of the two codes in its note, so an unset
         * status can be told apart from both.
         */
        private int orderPayStatus;//1 未支付 2 已支付
        /**
         * first, second and third are separate lists of left/right/color rows. Each stays null
         * unless set.
         */
        private List<ListBean> first;
        private List<ListBean> second;
        private List<ListBean> third;
        /**
         * Each element is one group of options. The List keeps the order it was given.
         */
        private List<PayListBean> payList;
        /**
         * An int, so whole numbers only, and its unit is not fixed here.
         */
        private int orderTime;
        /**
         * Kept apart from the payMethod code; nothing here keeps the two in step.
         */
        private String payMethodStr;
        private String herUrl;
        private int herfType;
        /**
         * Text kept as sent. It stays null unless the payload or a setter supplies it.
         */
        private String payScoreToast;

        public String getPayScoreToast() {
            return payScoreToast;
        }

        public void setPayScoreToast(String payScoreToast) {
            this.payScoreToast = payScoreToast;
        }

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

        public String getPayMethodStr() {
            return payMethodStr;
        }

        public void setPayMethodStr(String payMethodStr) {
            this.payMethodStr = payMethodStr;
        }

        public int getMiCoinPayFlag() {
            return miCoinPayFlag;
        }

        public void setMiCoinPayFlag(int miCoinPayFlag) {
            this.miCoinPayFlag = miCoinPayFlag;
        }

        /**
         * Bean tools derive the property mCoinCount from getmCoinCount, MCoinCount from
         * getMCoinCount (two leading capitals stay as they are), and coinCount from getCoinCount,
         * so one field can appear under three property names.
         */
        public double getmCoinCount() {
            return mCoinCount;
        }

        public void setmCoinCount(double mCoinCount) {
            this.mCoinCount = mCoinCount;
        }

        public int getBusinessPayFlag() {
            return businessPayFlag;
        }

        public void setBusinessPayFlag(int businessPayFlag) {
            this.businessPayFlag = businessPayFlag;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(double orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        /**
         * Same field as getmCoinCount and getCoinCount.
         */
        public double getMCoinCount() {
            return mCoinCount;
        }

        public void setMCoinCount(double mCoinCount) {
            this.mCoinCount = mCoinCount;
        }

        public int getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setOrderPayStatus(int orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public double getCarbonEmissions() {
            return carbonEmissions;
        }

        public void setCarbonEmissions(double carbonEmissions) {
            this.carbonEmissions = carbonEmissions;
        }

        public double getTravelMileage() {
            return travelMileage;
        }

        public void setTravelMileage(double travelMileage) {
            this.travelMileage = travelMileage;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * The third accessor for mCoinCount; a value written here is read back by the other two
         * getters.
         */
        public double getCoinCount() {
            return mCoinCount;
        }

        public void setCoinCount(double mCoinCount) {
            this.mCoinCount = mCoinCount;
        }

        public List<ListBean> getThird() {
            return third;
        }

        public void setThird(List<ListBean> third) {
            this.third = third;
        }

        public List<ListBean> getFirst() {
            return first;
        }

        public void setFirst(List<ListBean> first) {
            this.first = first;
        }

        public List<ListBean> getSecond() {
            return second;
        }

        public void setSecond(List<ListBean> second) {
            this.second = second;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        /**
         * payType and payTitle head one group, and payData lists the options in it.
         */
        public static class PayListBean implements Serializable {

            /**
             * An int that heads the group, stored as given with no enum.
             */
            private int payType;
            private String payTitle;
            /**
             * The options of this group in the order given, or null if unset.
             */
            private List<PayDataBean> payData;

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getPayTitle() {
                return payTitle;
            }

            public void setPayTitle(String payTitle) {
                this.payTitle = payTitle;
            }

            public List<PayDataBean> getPayData() {
                return payData;
            }

            public void setPayData(List<PayDataBean> payData) {
                this.payData = payData;
            }

            /**
             * One selectable payment option. Its own payMethod and realPaymentId are separate
             * ints, and nothing here keeps them in step.
             */
            public static class PayDataBean implements Serializable {

                private String icon;
                private String title;
                private String desc;
                private int payMethod;
                /**
                 * descColor and descColorNum are both Strings, and neither is derived from the
                 * other.
                 */
                private String descColor;
                private String descColorNum;
                /**
                 * Starts at 1 when the object is built through its constructor, so a payload
                 * without isEnough reads as 1, not 0.
                 */
                private int isEnough = 1;
                private String mark;
                private String markColor;
                /**
                 * The explicit 0 is the same as the int default.
                 */
                private int selectStatus = 0;
                /**
                 * According to the comments, this numbering differs from payMethod on DataBean, so
                 * the same number names a different method in each. Don't compare the two codes.
                 */
                private int realPaymentId;//用来区分支付方式id: 1.微信，2.百度，3.京东金融，4.美团，5.美币 6.支付宝，7.银联

                /**
                 * Returns the stored id without any mapping to or from payMethod.
                 */
                public int getRealPaymentId() {
                    return realPaymentId;
                }

                public void setRealPaymentId(int realPaymentId) {
                    this.realPaymentId = realPaymentId;
                }

                public int getSelectStatus() {
                    return selectStatus;
                }

                public void setSelectStatus(int selectStatus) {
                    this.selectStatus = selectStatus;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getPayMethod() {
                    return payMethod;
                }

                public void setPayMethod(int payMethod) {
                    this.payMethod = payMethod;
                }

                public String getDescColor() {
                    return descColor;
                }

                public void setDescColor(String descColor) {
                    this.descColor = descColor;
                }

                public String getDescColorNum() {
                    return descColorNum;
                }

                public void setDescColorNum(String descColorNum) {
                    this.descColorNum = descColorNum;
                }

                /**
                 * Returns 1 unless the field was set, because of its initializer.
                 */
                public int getIsEnough() {
                    return isEnough;
                }

                public void setIsEnough(int isEnough) {
                    this.isEnough = isEnough;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public String getMarkColor() {
                    return markColor;
                }

                public void setMarkColor(String markColor) {
                    this.markColor = markColor;
                }

                /**
                 * Declared after the accessors but still a field of PayDataBean. May be null when
                 * the option has no amount choices.
                 */
                private List<MicoinTypeBean> micoinType;

                public List<MicoinTypeBean> getMicoinType() {
                    return micoinType;
                }

                public void setMicoinType(List<MicoinTypeBean> micoinType) {
                    this.micoinType = micoinType;
                }

                    /**
                     * One amount choice inside an option. It is Serializable too, so writing a
                     * PayDataBean also writes its micoinType list.
                     */
                    public static class MicoinTypeBean implements Serializable {

                        /**
                         * An int flag, while isSelected beside it is a boolean, so the two are
                         * tested differently.
                         */
                        private int isMiCoinRecharge;
                        /**
                         * The accessors isSelected and setSelected give bean tools the property
                         * name selected.
                         */
                        private boolean isSelected;
                        /**
                         * amount and payAmount are separate doubles, and nothing here computes
                         * payAmount from amount.
                         */
                        private double amount;

                        public int getIsMiCoinRecharge() {
                            return isMiCoinRecharge;
                        }

                        public void setIsMiCoinRecharge(int isMiCoinRecharge) {
                            this.isMiCoinRecharge = isMiCoinRecharge;
                        }

                        public boolean isSelected() {
                            return isSelected;
                        }

                        public void setSelected(boolean selected) {
                            isSelected = selected;
                        }

                        public double getAmount() {
                            return amount;
                        }

                        public void setAmount(double amount) {
                            this.amount = amount;
                        }

                        private double payAmount;

                        public double getPayAmount() {
                            return payAmount;
                        }

                        public void setPayAmount(double payAmount) {
                            this.payAmount = payAmount;
                        }

                        /**
                         * An int, unlike the double mCoinCount on DataBean, so fractional values
                         * cannot be held here.
                         */
                        private int micoinCount;

                        public int getMicoinCount() {
                            return micoinCount;
                        }

                        public void setMicoinCount(int micoinCount) {
                            this.micoinCount = micoinCount;
                        }

                    }


            }
        }

        /**
         * left, right and color are all Strings, with no format checked here.
         */
        public static class ListBean implements Serializable {

            /**
             * Plain text cells of one row. Nothing here checks that left and right are both
             * present.
             */
            private String left;
            private String right;
            private String color;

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
         * Kept as text with no URL validation.
         */
        private String orderPriceRuleUrl;

        public String getOrderPriceRuleUrl() {
            return orderPriceRuleUrl;
        }

        public void setOrderPriceRuleUrl(String orderPriceRuleUrl) {
            this.orderPriceRuleUrl = orderPriceRuleUrl;
        }

        /**
         * A String kept as sent, so no date parsing or time zone is applied here.
         */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        private double totalAmount;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * A String, while totalAmount is a double, so sums need the text parsed first.
         */
        private String discountAmount;

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        /**
         * Two independent int flags, and neither is checked against the other.
         */
        private int wxPayScoreWithOutPasswordShowFlag;

        public int getWxPayScoreWithOutPasswordShowFlag() {
            return wxPayScoreWithOutPasswordShowFlag;
        }

        public void setWxPayScoreWithOutPasswordShowFlag(int wxPayScoreWithOutPasswordShowFlag) {
            this.wxPayScoreWithOutPasswordShowFlag = wxPayScoreWithOutPasswordShowFlag;
        }

        private int wxPayScoreUserOpenFlag;

        public int getWxPayScoreUserOpenFlag() {
            return wxPayScoreUserOpenFlag;
        }

        public void setWxPayScoreUserOpenFlag(int wxPayScoreUserOpenFlag) {
            this.wxPayScoreUserOpenFlag = wxPayScoreUserOpenFlag;
        }

        /**
         * Stored as text and not validated here.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Null when no coupon is sent, so check it before reading priceId or productId.
         */
        private PaymentCouponBean paymentCoupon;

        public PaymentCouponBean getPaymentCoupon() {
            return paymentCoupon;
        }

        public void setPaymentCoupon(PaymentCouponBean paymentCoupon) {
            this.paymentCoupon = paymentCoupon;
        }

        /**
         * None of these Serializable types declares serialVersionUID, so Java computes one from
         * the class shape. Adding or removing a member changes it, and data written before the
         * change then fails to read back.
         */
        public static class PaymentCouponBean implements Serializable {

            private int priceId;
            private int productId;

            public int getPriceId() {
                return priceId;
            }

            public void setPriceId(int priceId) {
                this.priceId = priceId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }
        }

    }
}
