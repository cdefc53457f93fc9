/*
 * Wraps one showFlag value inside data. Because it is a boxed Integer it stays null when absent,
 * so callers must check for null before unboxing.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;

public class AreaAppointmentFlagEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer showFlag;

        public Integer getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(Integer showFlag) {
            this.showFlag = showFlag;
        }
    }
}
