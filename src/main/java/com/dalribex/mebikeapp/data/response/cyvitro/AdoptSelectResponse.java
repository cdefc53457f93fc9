/*
 * Holds a BaseResponse whose data wraps a list of ListBean entries, each with an int id and four
 * text fields. Access runs from the outside in: getData, then getList, then each entry's getters.
 * Nothing is computed along the way.
 */
package com.dalribex.mebikeapp.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class AdoptSelectResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null until setList is called. getList hands back this same list, so edits made by
         * a caller change the stored data.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Defaults to 0 when never set, so this class alone cannot tell 0 apart from a missing
             * id.
             */
            private int id;
            /**
             * reward, content1, content2 and adoption are kept as raw strings with no parsing or
             * checks, and each is null until set.
             */
            private String reward;
            private String content1;
            private String content2;
            private String adoption;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public String getContent1() {
                return content1;
            }

            public void setContent1(String content1) {
                this.content1 = content1;
            }

            public String getContent2() {
                return content2;
            }

            public void setContent2(String content2) {
                this.content2 = content2;
            }

            public String getAdoption() {
                return adoption;
            }

            public void setAdoption(String adoption) {
                this.adoption = adoption;
            }
        }
    }
}
