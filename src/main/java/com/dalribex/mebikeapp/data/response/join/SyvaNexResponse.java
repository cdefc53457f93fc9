/*
 * Describes a list of entries, each with an orderNo, a name, a statusText, an authStatus code and
 * a nested list of ContractInfosBean items. Each contract item carries a name, a statusText,
 * status and type codes, and three link strings: url, signUrl and downUrl. Data is reached from
 * getData to each DataBean and then through getContractInfos to its contract items. Every list may
 * be null when it was never set.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class SyvaNexResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        private String name;
        private String statusText;
        /**
         * A primitive int, so a missing code reads 0; the matching text travels separately in
         * statusText.
         */
        private int authStatus;
        private List<ContractInfosBean> contractInfos;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public List<ContractInfosBean> getContractInfos() {
            return contractInfos;
        }

        public void setContractInfos(List<ContractInfosBean> contractInfos) {
            this.contractInfos = contractInfos;
        }

        /**
         * One contract belonging to its parent entry. It holds only codes and links, with no
         * behaviour of its own.
         */
        public static class ContractInfosBean {

            private String name;
            private String statusText;
            /**
             * status and type are plain ints with no meaning defined here, and both read 0 when
             * unset.
             */
            private int status;
            private int type;
            /**
             * The three link fields are independent strings; any one may be null while the others
             * are set.
             */
            private String url;
            private String signUrl;
            private String downUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSignUrl() {
                return signUrl;
            }

            public void setSignUrl(String signUrl) {
                this.signUrl = signUrl;
            }

            public String getDownUrl() {
                return downUrl;
            }

            public void setDownUrl(String downUrl) {
                this.downUrl = downUrl;
            }
        }
    }
}
