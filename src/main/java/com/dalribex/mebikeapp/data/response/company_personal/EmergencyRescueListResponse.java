/*
 * Carries an ArrayList of entries, each with an int pmallEmergencyId, a status text, a content
 * text and an operatorMobile string.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class EmergencyRescueListResponse extends BaseResponse {

    /**
     * Null until setData runs. getData returns this same ArrayList, so changes made through it
     * affect the response.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An unset id reads as 0.
         */
        private int pmallEmergencyId;
        private String statusText;
        private String contentText;
        /**
         * Stored as a plain string with no format checks, so any caller that dials or displays it
         * uses it as given.
         */
        private String operatorMobile;

        public int getPmallEmergencyId() {
            return pmallEmergencyId;
        }

        public void setPmallEmergencyId(int pmallEmergencyId) {
            this.pmallEmergencyId = pmallEmergencyId;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getOperatorMobile() {
            return operatorMobile;
        }

        public void setOperatorMobile(String operatorMobile) {
            this.operatorMobile = operatorMobile;
        }
    }
}
