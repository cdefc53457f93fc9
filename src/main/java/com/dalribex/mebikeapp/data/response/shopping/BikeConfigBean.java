/*
 * Describes one product and the goods offered for it. data holds a single PmallProductBoBean with
 * the product's name, image and two integer figures, plus a list of PmallGoodsBoListBean entries.
 * Each goods entry carries a list of DescBean lines, a price kept as a String, and integer type
 * and id fields. Nothing here computes or checks values. Every field is set through its setter and
 * read back unchanged; unset objects stay null and unset numbers stay 0.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class BikeConfigBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A single object, unlike the list beside it; null until set.
         */
        private PmallProductBoBean pmallProductBo;
        private List<PmallGoodsBoListBean> pmallGoodsBoList;

        public PmallProductBoBean getPmallProductBo() {
            return pmallProductBo;
        }

        public void setPmallProductBo(PmallProductBoBean pmallProductBo) {
            this.pmallProductBo = pmallProductBo;
        }

        public List<PmallGoodsBoListBean> getPmallGoodsBoList() {
            return pmallGoodsBoList;
        }

        public void setPmallGoodsBoList(List<PmallGoodsBoListBean> pmallGoodsBoList) {
            this.pmallGoodsBoList = pmallGoodsBoList;
        }

        /**
         * Keeps maxSpeed and maxPower as ints, whereas ListProductBean keeps the matching figures
         * as the Strings maxSpeedText and maxPowerText. Nothing converts one form into the other.
         */
        public static class PmallProductBoBean {

            private String name;
            private String imgUrl;
            private int maxSpeed;
            private int maxPower;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getMaxSpeed() {
                return maxSpeed;
            }

            public void setMaxSpeed(int maxSpeed) {
                this.maxSpeed = maxSpeed;
            }

            public int getMaxPower() {
                return maxPower;
            }

            public void setMaxPower(int maxPower) {
                this.maxPower = maxPower;
            }
        }

        public static class PmallGoodsBoListBean {

            /**
             * The ordered description lines for this goods entry; null until set and returned
             * without copying.
             */
            private List<DescBean> desc;
            /**
             * A String, so the price is stored and returned as text and no arithmetic is done on
             * it in this class.
             */
            private String showPrice;
            private String goodsName;
            private int discountType;

            public List<DescBean> getDesc() {
                return desc;
            }

            public void setDesc(List<DescBean> desc) {
                this.desc = desc;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getDiscountType() {
                return discountType;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
            }

            /** One line of the goods description; color 1 marks a highlighted line. */
            public static class DescBean {

                private String desc;
                private int color;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getColor() {
                    return color;
                }

                public void setColor(int color) {
                    this.color = color;
                }
            }

            /**
             * Kept apart from discountType; each value is set by its own setter.
             */
            private int goodsType;

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            /**
             * An int here, whereas ListProductBean stores productId as a long. Moving a value from
             * there to here needs a narrowing cast, which drops the bits beyond the int range.
             */
            private int productId;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            /**
             * Stored independently of productId; nothing in this class ties a goods id to a
             * product id.
             */
            private int goodsId;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

        }
    }
}
