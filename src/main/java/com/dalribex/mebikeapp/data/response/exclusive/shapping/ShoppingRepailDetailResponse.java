/*
 * Holds a response whose data describes one report. It has damagedPart, description and createTime
 * as text, a list of image strings under imgages, and a list of ResultBean entries, each a detail
 * string with an int status. Both lists are stored and returned by reference without copying.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class ShoppingRepailDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String damagedPart;
        private String description;
        private String createTime;
        /**
         * The property name is imgages as spelled, so getImgages and setImgages are the accessors
         * that carry it.
         */
        private List<String> imgages;
        /**
         * Each entry pairs text with a status int. The list keeps the order it was given in, and
         * nothing here sorts it.
         */
        private List<ResultBean> result;

        public String getDamagedPart() {
            return damagedPart;
        }

        public void setDamagedPart(String damagedPart) {
            this.damagedPart = damagedPart;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<String> getImgages() {
            return imgages;
        }

        public void setImgages(List<String> imgages) {
            this.imgages = imgages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String detail;
            /**
             * No status values are defined here; an unset status reads as 0.
             */
            private int status;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
