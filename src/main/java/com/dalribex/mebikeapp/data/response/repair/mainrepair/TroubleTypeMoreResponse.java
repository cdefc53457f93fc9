/*
 * Holds a list of trouble categories on top of what BaseResponse carries, and each category holds
 * its own list of selectable questions. Data runs from the outer data list into DataBean entries,
 * and from each entry's questions list into QuestionsBean items. Both levels keep their own
 * selection flag, each set through its own setSelect, and nothing here links the two. The classes
 * only store and return values. Getters hand back the very lists they hold, so a caller that
 * changes a returned list changes this response.
 */
package com.dalribex.mebikeapp.data.response.repair.mainrepair;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class TroubleTypeMoreResponse extends BaseResponse {

    /**
     * Null until set; getData returns this same list object, not a copy.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int operate;
        private int code;

        public int getOperate() {
            return operate;
        }

        public void setOperate(int operate) {
            this.operate = operate;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        private String desc;
        private int type;
        private ArrayList<QuestionsBean> questions;

        public DataBean() {
        }

        /**
         * Leaves operate, code, picture and the selection flag at their defaults of 0, null, null
         * and false.
         */
        public DataBean(String desc, int type, ArrayList<QuestionsBean> questions) {
            this.desc = desc;
            this.type = type;
            this.questions = questions;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ArrayList<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(ArrayList<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One item in a category's questions list. Its code and desc are separate from the
         * enclosing DataBean's fields of the same names.
         */
        public static class QuestionsBean {

            private int code;
            private String desc;
            private int resId;
            private boolean select;

            public QuestionsBean() {
            }

            public QuestionsBean(int code, String desc, int resId, boolean select) {
                this.code = code;
                this.desc = desc;
                this.resId = resId;
                this.select = select;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getResId() {
                return resId;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Backs isSelect() and setSelect(). It is separate from each QuestionsBean's select field,
         * so selecting a category does not select its questions.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

    }
}
