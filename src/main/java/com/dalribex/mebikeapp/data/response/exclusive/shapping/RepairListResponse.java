/*
 * Models the repair-list reply as an error code and a list of DataBean rows, one per repair
 * record. Each row has a creation time, the damaged part, a numeric status with its display text,
 * and an id. The list stays null when never set, so callers should check it before iterating.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * 维修列表
 */

public class RepairListResponse extends BaseResponse {


    /**
     * data : [{"createTime":"2018-04-21 10:00:32","damagedPart":"娃儿头","maintainStatus":1,"maintainStatusText":"待维修","pmallMaintainId":1}]
     * error : 0
     */

    private int error;
    /**
     * getData hands back this same list instance, so changes made through the returned list change
     * this response.
     */
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * createTime : 2018-04-21 10:00:32
         * damagedPart : 娃儿头
         * maintainStatus : 1
         * maintainStatusText : 待维修
         * pmallMaintainId : 1
         */

        private String createTime;
        private String damagedPart;
        /**
         * Numeric status code that travels alongside maintainStatusText, which holds the wording
         * to show; the class keeps the two in separate fields and does no mapping between them.
         */
        private int maintainStatus;
        private String maintainStatusText;
        private int pmallMaintainId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDamagedPart() {
            return damagedPart;
        }

        public void setDamagedPart(String damagedPart) {
            this.damagedPart = damagedPart;
        }

        public int getMaintainStatus() {
            return maintainStatus;
        }

        public void setMaintainStatus(int maintainStatus) {
            this.maintainStatus = maintainStatus;
        }

        public String getMaintainStatusText() {
            return maintainStatusText;
        }

        public void setMaintainStatusText(String maintainStatusText) {
            this.maintainStatusText = maintainStatusText;
        }

        public int getPmallMaintainId() {
            return pmallMaintainId;
        }

        public void setPmallMaintainId(int pmallMaintainId) {
            this.pmallMaintainId = pmallMaintainId;
        }
    }
}
