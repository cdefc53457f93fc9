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

            private String desc;
            private String color;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
