/*
 * Wraps a payload of an upper text, a lower text and a list of value/colour pairs. DataBean and
 * its nested class implement Serializable, so the payload can go through Java serialization on its
 * own, while the outer response class does not declare Serializable.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.velnono.network.data.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ReturnCashBeforeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, so Java computes a default id that changes whenever the shape
     * of the class changes, and previously serialized data then fails to read back.
     */
    public static class DataBean implements Serializable {

        private String upText;
        private String downText;
        /**
         * Serializing this bean also serializes whatever List implementation is stored here, so
         * that list must itself be serializable.
         */
        private List<ColourTextListBean> colorList;

        public String getUpText() {
            return upText;
        }

        public void setUpText(String upText) {
            this.upText = upText;
        }

        public String getDownText() {
            return downText;
        }

        public void setDownText(String downText) {
            this.downText = downText;
        }

        public List<ColourTextListBean> getColorList() {
            return colorList;
        }

        public void setColorList(List<ColourTextListBean> colorList) {
            this.colorList = colorList;
        }

        public static class ColourTextListBean implements Serializable {

            private String value;
            private String colour;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }
        }
    }
}
