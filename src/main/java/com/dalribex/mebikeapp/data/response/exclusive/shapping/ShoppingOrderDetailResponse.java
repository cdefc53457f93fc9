/*
 * Holds one order-detail payload. data carries pay and package ints, an amount as both a double
 * and text, a BikesBean, and three lists of OrdersBean rows. BikesBean owns a list of ProMsgsBean,
 * one per product line. Every member is a plain field with a getter and setter, and nothing is
 * derived, validated or copied. The object graph is therefore exactly what was set, with nulls
 * wherever a part was never supplied.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class ShoppingOrderDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested static, so it can be created without a ShoppingOrderDetailResponse instance; the same
     * holds for every nested bean below.
     */
    public static class DataBean {

        /**
         * payStatus and packageType default to 0 when never set, so a reader cannot tell 0 from
         * absent.
         */
        private int payStatus;
        private int packageType;
        /**
         * amount and amountStr are stored independently. Setting one never updates the other, so
         * they agree only if whoever fills them makes them agree.
         */
        private double amount;
        private String amountStr;
        private String earlyReturnStatusText;
        /**
         * Holds one BikesBean, not a list, and is null until setBikes runs.
         */
        private BikesBean bikes;
        /**
         * packages, orders and sales all use the OrdersBean row type (title, desc, descColor).
         * Each list is stored by reference and may independently be null or empty.
         */
        private List<OrdersBean> packages;
        private List<OrdersBean> orders;
        private List<OrdersBean> sales;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public String getEarlyReturnStatusText() {
            return earlyReturnStatusText;
        }

        public void setEarlyReturnStatusText(String earlyReturnStatusText) {
            this.earlyReturnStatusText = earlyReturnStatusText;
        }

        public BikesBean getBikes() {
            return bikes;
        }

        public void setBikes(BikesBean bikes) {
            this.bikes = bikes;
        }

        public List<OrdersBean> getPackages() {
            return packages;
        }

        public void setPackages(List<OrdersBean> packages) {
            this.packages = packages;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public List<OrdersBean> getSales() {
            return sales;
        }

        public void setSales(List<OrdersBean> sales) {
            this.sales = sales;
        }

        /**
         * Groups orderNo, the order status as both int and text, several int flags, the take*
         * contact strings and the proMsgs product list.
         */
        public static class BikesBean {

            private String orderNo;
            /**
             * orderStatus and orderStatusStr are separate fields. Nothing maps the int to the
             * text, so each must be set on its own.
             */
            private int orderStatus;
            private String orderStatusStr;
            private int takeType;
            /**
             * bikeOrBettery, takeType and scanOr are bare ints with no constants or checks here.
             * Any int is accepted, and 0 is the value when unset.
             */
            private int bikeOrBettery;
            private int scanOr;
            private String takeUserName;
            private String takeUserPhone;
            private String takeaddr;
            /**
             * Returned by reference, so adding to the list obtained from getProMsgs changes this
             * bean's contents. It is null when never set, so loops over it need a guard.
             */
            private List<ProMsgsBean> proMsgs;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public int getTakeType() {
                return takeType;
            }

            public void setTakeType(int takeType) {
                this.takeType = takeType;
            }

            public int getBikeOrBettery() {
                return bikeOrBettery;
            }

            public void setBikeOrBettery(int bikeOrBettery) {
                this.bikeOrBettery = bikeOrBettery;
            }

            public int getScanOr() {
                return scanOr;
            }

            public void setScanOr(int scanOr) {
                this.scanOr = scanOr;
            }

            public String getTakeUserName() {
                return takeUserName;
            }

            public void setTakeUserName(String takeUserName) {
                this.takeUserName = takeUserName;
            }

            public String getTakeUserPhone() {
                return takeUserPhone;
            }

            public void setTakeUserPhone(String takeUserPhone) {
                this.takeUserPhone = takeUserPhone;
            }

            public String getTakeaddr() {
                return takeaddr;
            }

            public void setTakeaddr(String takeaddr) {
                this.takeaddr = takeaddr;
            }

            public List<ProMsgsBean> getProMsgs() {
                return proMsgs;
            }

            public void setProMsgs(List<ProMsgsBean> proMsgs) {
                this.proMsgs = proMsgs;
            }

            /**
             * One product line: a long prodId, an int prodColorId, display strings, and prodAmount
             * and packageMessage as text.
             */
            public static class ProMsgsBean {

                /**
                 * A long, so ids above 2,147,483,647 (the int maximum) fit. prodColorId is an int
                 * and cannot hold such values.
                 */
                private long prodId;
                private int prodColorId;
                private String prodName;
                private String prodDesc;
                private String prodColorName;
                private String prodImgUrl;
                /**
                 * Text, unlike the double amount on DataBean, so its value is kept as given and is
                 * not used in any arithmetic here.
                 */
                private String prodAmount;
                private String packageMessage;

                public long getProdId() {
                    return prodId;
                }

                public void setProdId(long prodId) {
                    this.prodId = prodId;
                }

                public int getProdColorId() {
                    return prodColorId;
                }

                public void setProdColorId(int prodColorId) {
                    this.prodColorId = prodColorId;
                }

                public String getProdName() {
                    return prodName;
                }

                public void setProdName(String prodName) {
                    this.prodName = prodName;
                }

                public String getProdDesc() {
                    return prodDesc;
                }

                public void setProdDesc(String prodDesc) {
                    this.prodDesc = prodDesc;
                }

                public String getProdColorName() {
                    return prodColorName;
                }

                public void setProdColorName(String prodColorName) {
                    this.prodColorName = prodColorName;
                }

                public String getProdImgUrl() {
                    return prodImgUrl;
                }

                public void setProdImgUrl(String prodImgUrl) {
                    this.prodImgUrl = prodImgUrl;
                }

                public String getProdAmount() {
                    return prodAmount;
                }

                public void setProdAmount(String prodAmount) {
                    this.prodAmount = prodAmount;
                }

                public String getPackageMessage() {
                    return packageMessage;
                }

                public void setPackageMessage(String packageMessage) {
                    this.packageMessage = packageMessage;
                }
            }
        }

        /**
         * One display row: title and desc text plus descColor, which is a String whose format is
         * not checked here.
         */
        public static class OrdersBean {

            private String title;
            private String desc;
            private String descColor;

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

            public String getDescColor() {
                return descColor;
            }

            public void setDescColor(String descColor) {
                this.descColor = descColor;
            }
        }
    }
}
