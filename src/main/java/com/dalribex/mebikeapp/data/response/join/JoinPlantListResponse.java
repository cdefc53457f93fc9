/*
 * Holds a reply for join plans: one data object carrying the h5Title and h5Url strings plus a list
 * of product entries, reached through getData().getProduct(). Either level may be null when it was
 * never set.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class JoinPlantListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the h5Title and h5Url strings with the product list. getProduct returns the stored
     * list itself, so edits made through it change this bean.
     */
    public static class DataBean {

        private String h5Title;
        private String h5Url;
        private List<ProductBean> product;

        public String getH5Title() {
            return h5Title;
        }

        public void setH5Title(String h5Title) {
            this.h5Title = h5Title;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One plan entry. joinMoney is a double, while carNumbuer and porfit are kept as raw
         * strings, so any arithmetic on them needs parsing by the caller.
         */
        public static class ProductBean {

            private int id;
            private String name;
            private String carNumbuer;
            private String porfit;
            private double joinMoney;
            private int internetPay;
            /**
             * Starts false and changes only through setClick. Nothing here clears the flag on
             * other entries, so keeping a single entry clicked is up to the code that toggles it.
             */
            private boolean click;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCarNumbuer() {
                return carNumbuer;
            }

            public void setCarNumbuer(String carNumbuer) {
                this.carNumbuer = carNumbuer;
            }

            public String getPorfit() {
                return porfit;
            }

            public void setPorfit(String porfit) {
                this.porfit = porfit;
            }

            public double getJoinMoney() {
                return joinMoney;
            }

            public void setJoinMoney(double joinMoney) {
                this.joinMoney = joinMoney;
            }

            public int getInternetPay() {
                return internetPay;
            }

            public void setInternetPay(int internetPay) {
                this.internetPay = internetPay;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
