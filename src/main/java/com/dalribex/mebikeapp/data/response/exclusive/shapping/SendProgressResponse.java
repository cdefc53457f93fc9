/*
 * Holds a response whose data has an int cancelOrderFlag and an ordered list of ProcessesBean
 * entries, each a title with a time string. The list is stored and returned by reference, so
 * changes a caller makes to it show through getProcesses.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class SendProgressResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int cancelOrderFlag;
        /**
         * Typed as ArrayList, so the setter accepts only an ArrayList, and another List must be
         * copied into one first. It is null when never set.
         */
        private ArrayList<ProcessesBean> processes;

        public int getCancelOrderFlag() {
            return cancelOrderFlag;
        }

        public void setCancelOrderFlag(int cancelOrderFlag) {
            this.cancelOrderFlag = cancelOrderFlag;
        }

        public ArrayList<ProcessesBean> getProcesses() {
            return processes;
        }

        public void setProcesses(ArrayList<ProcessesBean> processes) {
            this.processes = processes;
        }

        /**
         * time is plain text; nothing here parses it or orders entries by it.
         */
        public static class ProcessesBean {

            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
