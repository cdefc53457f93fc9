/*
 * Wraps a priceRuleUrl string and a list of PeopleGoHomeMenuData items, whose fields are defined
 * in the entity package. getMenuList returns the stored list, which is null when absent.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import com.dalribex.mebikeapp.data.entity.peoplego.home.PeopleGoHomeMenuData;
import java.util.ArrayList;

public class PeopleGoHomeMenuResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String priceRuleUrl;
        /**
         * Typed as ArrayList rather than List, so callers can use ArrayList methods without a
         * cast.
         */
        private ArrayList<PeopleGoHomeMenuData> menuList;

        public String getPriceRuleUrl() {
            return priceRuleUrl;
        }

        public void setPriceRuleUrl(String priceRuleUrl) {
            this.priceRuleUrl = priceRuleUrl;
        }

        public ArrayList<PeopleGoHomeMenuData> getMenuList() {
            return menuList;
        }

        public void setMenuList(ArrayList<PeopleGoHomeMenuData> menuList) {
            this.menuList = menuList;
        }
    }
}
