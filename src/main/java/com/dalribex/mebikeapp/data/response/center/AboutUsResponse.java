/*
 * Holds a reply whose data is an ArrayList of entries, each carrying five Strings: key, value,
 * icon, alert and url. The class only stores and returns them and applies no checks. Any entry's
 * fields may be null, and the list order is whatever was set.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class AboutUsResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. Its five fields are independent, and none is derived from another.
     */
    public static class DataBean {

        private String key;
        private String value;
        private String icon;
        private String alert;
        private String url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
