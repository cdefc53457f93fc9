/*
 * Extends BaseResponse with a DataBean holding an ArrayList of PayMethodConfig entries. Each entry
 * pairs an int payChannel code with a desc text and two strings, descColor and descColorNum, whose
 * format is not checked here.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class PayMethodConfigBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ArrayList<PayMethodConfig> configList;

        public ArrayList<PayMethodConfig> getConfigList() {
            return configList;
        }

        public void setConfigList(ArrayList<PayMethodConfig> configList) {
            this.configList = configList;
        }
    }

    public static class PayMethodConfig {

        /**
         * payChannel defaults to 0 when never set.
         */
        private int payChannel;
        private String desc;
        /**
         * descColor and descColorNum are both plain strings, so any parsing of them, and the
         * handling of malformed or null values, happens in the code that reads them.
         */
        private String descColor;
        private String descColorNum;

        public int getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public void setDescColor(String descColor) {
            this.descColor = descColor;
        }

        public String getDescColorNum() {
            return descColorNum;
        }

        public void setDescColorNum(String descColorNum) {
            this.descColorNum = descColorNum;
        }
    }
}
