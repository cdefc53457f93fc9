/*
 * Holds a reply whose data is an ArrayList of sections, each with a title String and an
 * invoiceDetailList of rows. A row carries head and detailData Strings plus a color String, an int
 * font and a boolean more. Nothing here computes or checks these values; they are stored and
 * returned as set.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryDetailsResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. The getter returns the stored list, so changes through it alter this
         * section.
         */
        private List<InvoiceDetailListBean> invoiceDetailList;

        public List<InvoiceDetailListBean> getInvoiceDetailList() {
            return invoiceDetailList;
        }

        public void setInvoiceDetailList(List<InvoiceDetailListBean> invoiceDetailList) {
            this.invoiceDetailList = invoiceDetailList;
        }

        public static class InvoiceDetailListBean {

            private String head;
            private String detailData;
            private String color;
            /**
             * font is an int and reads 0 when unset, and more reads false.
             */
            private int font;
            private boolean more;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getDetailData() {
                return detailData;
            }

            public void setDetailData(String detailData) {
                this.detailData = detailData;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getFont() {
                return font;
            }

            public void setFont(int font) {
                this.font = font;
            }

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }
        }

        /**
         * title is declared after the nested row class but belongs to each section DataBean, not
         * to a row.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
