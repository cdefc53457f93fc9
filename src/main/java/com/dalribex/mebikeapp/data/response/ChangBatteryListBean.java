/*
 * Holds a reply whose payload is a list of entries, each pairing two display strings. The list
 * sits in a nested DataBean under a BaseResponse subclass, and both data and the list are null
 * until set.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;

public class ChangBatteryListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ArrayList<ChangeVoBean> changeVo;

        /**
         * Returns the stored list itself, so any change a caller makes to it is seen by every
         * other holder of this DataBean.
         */
        public ArrayList<ChangeVoBean> getChangeVo() {
            return changeVo;
        }

        public void setChangeVo(ArrayList<ChangeVoBean> changeVo) {
            this.changeVo = changeVo;
        }

        public static class ChangeVoBean {

            private String changeStr;
            private String timeStr;

            public String getChangeStr() {
                return changeStr;
            }

            public void setChangeStr(String changeStr) {
                this.changeStr = changeStr;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }
        }
    }
}
