/*
 * Lists reportable items, each with an illegalId, an illegalDesc text and a select flag; getData
 * returns the stored ArrayList.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class ReportIllegalListResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so a missing id reads 0.
         */
        private int illegalId;
        private String illegalDesc;
        /**
         * Starts false and changes only through setSelect. This class places no limit on how many
         * items are selected at once.
         */
        private boolean select;

        public int getIllegalId() {
            return illegalId;
        }

        public void setIllegalId(int illegalId) {
            this.illegalId = illegalId;
        }

        public String getIllegalDesc() {
            return illegalDesc;
        }

        public void setIllegalDesc(String illegalDesc) {
            this.illegalDesc = illegalDesc;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
