/*
 * Holds a response whose payload is a remark plus a list of name/value pairs, reached through
 * getData().getList(). The getters return the stored objects themselves, so a caller that changes
 * the list also changes the response.
 */
package com.dalribex.mebikeapp.data.response.center.relative;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class RelativeDetailResponse extends BaseResponse {

    /**
     * Stays null until setData runs, so callers must check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String remark;
        private List<ListBean> list;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holds one entry as two strings, and both are null when never set.
         */
        public static class ListBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
