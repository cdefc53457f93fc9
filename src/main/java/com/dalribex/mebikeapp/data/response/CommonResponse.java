/*
 * Holds a reply with a few shared settings, nested in a DataBean under a BaseResponse subclass.
 * data is null until setData is called.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class CommonResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String iconUrl;
        private String touchIconUrl;
        /**
         * Capitalised, unlike its neighbours. Java is case-sensitive, so renaming it to match them
         * changes the field's name for anything that reads fields by name.
         */
        private String CustomerServicePhone;
        private int zoomLevel;

        public int getZoomLevel() {
            return zoomLevel;
        }

        public void setZoomLevel(int zoomLevel) {
            this.zoomLevel = zoomLevel;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getTouchIconUrl() {
            return touchIconUrl;
        }

        public void setTouchIconUrl(String touchIconUrl) {
            this.touchIconUrl = touchIconUrl;
        }

        public String getCustomerServicePhone() {
            return CustomerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            // Assigns without this. because the parameter's lowercase c makes it a different name
            // from the field.
            CustomerServicePhone = customerServicePhone;
        }
    }
}
