/*
 * Holds a titled list of timestamped remark entries, together with takeType and takeaddr values.
 * The data field wraps a ProcessData object whose own data field holds the list. Callers therefore
 * reach the entries through getData().getData(), and either level may be null when unset.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class ListProcessBean extends BaseResponse {

    private ProcessData data;

    public ProcessData getData() {
        return data;
    }

    public void setData(ProcessData data) {
        this.data = data;
    }

    public static class ProcessData {

        private String title;
        /**
         * An int stored alongside takeaddr; each is set independently.
         */
        private int takeType;
        private String takeaddr;
        /**
         * Shares the name data with the outer field, but holds the list itself rather than a
         * wrapper.
         */
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTakeType() {
            return takeType;
        }

        public void setTakeType(int takeType) {
            this.takeType = takeType;
        }

        public String getTakeaddr() {
            return takeaddr;
        }

        public void setTakeaddr(String takeaddr) {
            this.takeaddr = takeaddr;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String orderRemarks;
            /**
             * Kept as a String, so no date parsing or ordering happens in this class.
             */
            private String createTime;

            public String getOrderRemarks() {
                return orderRemarks;
            }

            public void setOrderRemarks(String orderRemarks) {
                this.orderRemarks = orderRemarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
