/*
 * Holds a list of product entries inside a DataBean wrapper, so the entries are read through
 * getData().getPmallProductBoList(). Each PmallProductBoListBean keeps text fields for its name,
 * figures, introduction and button label. It also keeps an image address, a link address, a long
 * productId and an int bikeType. The classes only store values; no field is checked or derived
 * from another.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class ListProductBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the getter returns the held list without copying.
         */
        private List<PmallProductBoListBean> pmallProductBoList;

        public List<PmallProductBoListBean> getPmallProductBoList() {
            return pmallProductBoList;
        }

        public void setPmallProductBoList(List<PmallProductBoListBean> pmallProductBoList) {
            this.pmallProductBoList = pmallProductBoList;
        }

        public static class PmallProductBoListBean {

            private String name;
            private String imgUrl;
            /**
             * Speed and power are stored as Strings here, while BikeConfigBean's product holds
             * maxSpeed and maxPower as ints. These classes never convert one form into the other.
             */
            private String maxSpeedText;
            private String maxPowerText;
            private String prodIntroduce;
            private String buttonText;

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

            public String getMaxSpeedText() {
                return maxSpeedText;
            }

            public void setMaxSpeedText(String maxSpeedText) {
                this.maxSpeedText = maxSpeedText;
            }

            public String getMaxPowerText() {
                return maxPowerText;
            }

            public void setMaxPowerText(String maxPowerText) {
                this.maxPowerText = maxPowerText;
            }

            public String getProdIntroduce() {
                return prodIntroduce;
            }

            public void setProdIntroduce(String prodIntroduce) {
                this.prodIntroduce = prodIntroduce;
            }

            public String getButtonText() {
                return buttonText;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            /**
             * Stored and returned as given; nothing here checks that it is a well-formed address.
             */
            private String hrefUrl;

            public String getHrefUrl() {
                return hrefUrl;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            /**
             * A long, wider than the int productId in BikeConfigBean's goods entries. A value
             * above the int range fits here but not there.
             */
            private long productId;

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            private int bikeType;

            public int getBikeType() {
                return bikeType;
            }

            public void setBikeType(int bikeType) {
                this.bikeType = bikeType;
            }

        }
    }
}
