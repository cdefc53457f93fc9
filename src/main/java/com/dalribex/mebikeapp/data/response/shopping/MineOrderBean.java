/*
 * Holds a list of order entries directly in data, without the wrapper object the other shopping
 * responses use, so getData() yields the entries themselves. Some values in each entry come in
 * both a text and a numeric form, such as orderStatusStr beside orderStatus. The two forms are set
 * separately.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class MineOrderBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        private String goodsName;
        private String imgUrl;
        /**
         * Set independently of the int orderStatus below. Nothing keeps the text and the number in
         * step, so a caller that updates one must update the other.
         */
        private String orderStatusStr;
        private String createTime;
        /**
         * The amount exists only as text, so this class does no sum or comparison with it.
         */
        private String amountStr;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        private int orderStatus;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Defaults to 0 when unset, like orderStatus.
         */
        private int goodsType;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

    }
}
