/*
 * Models a list of product type choices. Each has a productTitle and prodDesc, goodsType and
 * productType codes, a herfUrl, two image strings named clickImg and unClickImg, and a selected
 * flag. getData returns the stored ArrayList directly, so changes to it affect this response.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class CalraNoSelectIUseTypeResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String productTitle;
        private String prodDesc;
        /**
         * goodsType and productType are plain ints with no mapping defined here; both read 0 when
         * unset, which cannot be told apart from a real 0.
         */
        private int goodsType;
        private int productType;
        private String herfUrl;
        /**
         * The two image strings are stored independently, and nothing in this class ties either
         * one to the selected flag; either may be null.
         */
        private String clickImg;
        private String unClickImg;
        /**
         * Starts false and changes only through setSelected. This class does not enforce a single
         * selection across the list.
         */
        private boolean selected;

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProdDesc() {
            return prodDesc;
        }

        public void setProdDesc(String prodDesc) {
            this.prodDesc = prodDesc;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getHerfUrl() {
            return herfUrl;
        }

        public void setHerfUrl(String herfUrl) {
            this.herfUrl = herfUrl;
        }

        public String getClickImg() {
            return clickImg;
        }

        public void setClickImg(String clickImg) {
            this.clickImg = clickImg;
        }

        public String getUnClickImg() {
            return unClickImg;
        }

        public void setUnClickImg(String unClickImg) {
            this.unClickImg = unClickImg;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
