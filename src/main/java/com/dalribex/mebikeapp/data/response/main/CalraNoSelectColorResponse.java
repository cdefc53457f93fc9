/*
 * Models one product's details: prodName, prodDesc, three spec strings (maxSpeed, maxPower and
 * energyConsumption), a color list and a list of lease durations. Each LeaseDurationListBean pairs
 * a desc and a code with a click flag. Both lists are returned as stored and are null when never
 * set.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse;
import com.velnono.network.data.BaseResponse;
import java.util.List;

public class CalraNoSelectColorResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String prodName;
        private String prodDesc;
        private String maxSpeed;
        private String maxPower;
        private String energyConsumption;
        /**
         * Reuses the ColorsBean type nested in BuyBikeConfigResponse.DataBean, so changing that
         * class also changes what each color carries here.
         */
        private List<BuyBikeConfigResponse.DataBean.ColorsBean> colors;
        private List<LeaseDurationListBean> leaseDurationList;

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

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public String getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(String maxPower) {
            this.maxPower = maxPower;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public List<BuyBikeConfigResponse.DataBean.ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<BuyBikeConfigResponse.DataBean.ColorsBean> colors) {
            this.colors = colors;
        }

        public List<LeaseDurationListBean> getLeaseDurationList() {
            return leaseDurationList;
        }

        public void setLeaseDurationList(List<LeaseDurationListBean> leaseDurationList) {
            this.leaseDurationList = leaseDurationList;
        }

        /**
         * One lease option: desc holds its text, code is a separate string, and click marks
         * whether it is chosen.
         */
        public static class LeaseDurationListBean {

            private String desc;
            /**
             * False unless setClick is called. Nothing here unsets the other options, so keeping
             * exactly one option clicked is the caller's job.
             */
            private boolean click;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            /**
             * Declared after the click accessors but part of the same option; it stays null when
             * absent.
             */
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

        }
    }
}
