/*
 * Wraps a payload of logs, where each LogsBean has an int withdrawApplicationId, an int
 * changeType, a title, a time string and a double changeAmount. The getters return stored values
 * as they are, and the logs list is the same object that was set.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class RecordDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when never set, so iterating over it needs a guard.
         */
        private List<LogsBean> logs;

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public static class LogsBean {

            /**
             * An int, so an unset value reads as 0 and cannot be told apart from a real id of 0.
             */
            private int withdrawApplicationId;
            private int changeType;
            private String changeTitle;
            private String changeTimeStr;
            /**
             * A double, so amounts such as 0.1 are not stored exactly, and an unset value reads as
             * 0.0.
             */
            private double changeAmount;

            public int getWithdrawApplicationId() {
                return withdrawApplicationId;
            }

            public void setWithdrawApplicationId(int withdrawApplicationId) {
                this.withdrawApplicationId = withdrawApplicationId;
            }

            public int getChangeType() {
                return changeType;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public String getChangeTitle() {
                return changeTitle;
            }

            public void setChangeTitle(String changeTitle) {
                this.changeTitle = changeTitle;
            }

            public String getChangeTimeStr() {
                return changeTimeStr;
            }

            public void setChangeTimeStr(String changeTimeStr) {
                this.changeTimeStr = changeTimeStr;
            }

            public double getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }
        }
    }
}
