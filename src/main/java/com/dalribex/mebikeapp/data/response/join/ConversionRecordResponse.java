/*
 * Holds a response whose data has a list of ResultListBean records. Each record has
 * conversionAmount and currentAmount as doubles and conversionTime as text. The values are held as
 * given, and nothing computes currentAmount from conversionAmount.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class ConversionRecordResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed as ArrayList, so the setter takes only an ArrayList, and a List of another kind
         * must be copied into one first.
         */
        private ArrayList<ResultListBean> resultList;

        public ArrayList<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(ArrayList<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            private double conversionAmount;
            /**
             * Text only; records are not ordered by it here.
             */
            private String conversionTime;
            /**
             * A separate double that is never derived here. For example, conversionAmount 10.0
             * with currentAmount 5.0 is stored as is.
             */
            private double currentAmount;

            public double getConversionAmount() {
                return conversionAmount;
            }

            public void setConversionAmount(double conversionAmount) {
                this.conversionAmount = conversionAmount;
            }

            public String getConversionTime() {
                return conversionTime;
            }

            public void setConversionTime(String conversionTime) {
                this.conversionTime = conversionTime;
            }

            public double getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(double currentAmount) {
                this.currentAmount = currentAmount;
            }
        }
    }
}
