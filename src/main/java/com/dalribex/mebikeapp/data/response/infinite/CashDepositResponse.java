/*
 * Holds a response whose data is a list of PayListBean rows. Each row has int listType and status,
 * title and desc text, and a mutable select flag. Rows are stored by reference and come back in
 * the given order.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class CashDepositResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set, so callers iterating it need a null check.
         */
        private List<PayListBean> payList;

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public static class PayListBean {

            /**
             * listType and status are bare ints with no constants defined here; both read 0 when
             * unset.
             */
            private int listType;
            private int status;
            private String title;
            private String desc;
            /**
             * Defaults to false. Nothing here keeps at most one row selected, so setting select on
             * two rows leaves both true.
             */
            private boolean select;

            public int getListType() {
                return listType;
            }

            public void setListType(int listType) {
                this.listType = listType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
