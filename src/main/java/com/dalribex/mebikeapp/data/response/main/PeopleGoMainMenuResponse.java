/*
 * Carries a list of menu entries, each a businessType int paired with a title. getData returns the
 * stored ArrayList, which is null until set.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class PeopleGoMainMenuResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * No mapping for these codes is defined here. An unset businessType reads 0, which a
         * caller cannot tell apart from a real 0.
         */
        private int businessType;
        private String title;

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
