/*
 * Wraps a payload with an amount and a type, both strings, plus a list of DepositDetailBean
 * heading/detail pairs.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class PritaRixPaymentDetailResponse extends BaseResponse {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, and nothing here parses it into a number.
         */
        private String amount;
        /**
         * This is a String, unlike the int type field in PritaRixDetailResponse's rows.
         */
        private String type;
        /**
         * Null until set, so callers should guard it before iterating.
         */
        private List<DepositDetailBean> depositDetail;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DepositDetailBean> getDepositDetail() {
            return depositDetail;
        }

        public void setDepositDetail(List<DepositDetailBean> depositDetail) {
            this.depositDetail = depositDetail;
        }

        /**
         * Holds one heading with its detail text, and either may be null if never set.
         */
        public static class DepositDetailBean {

            private String heading;
            private String detail;

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
