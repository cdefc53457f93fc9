/*
 * Holds a reply whose data gives an int totalCount, a double totalAmount and an ArrayList of
 * invoice entries. The totals are stored values, not computed from the list. They keep whatever
 * was set even when entries are added, removed or reselected through the returned list. Each entry
 * has a title, an orderTime, a double invoiceAmount, a boolean isSelect and an orderNo.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class InvoiceSelectResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalCount;
        private double totalAmount;
        private ArrayList<InvoiceListBean> invoiceList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public ArrayList<InvoiceListBean> getInvoiceList() {
            return invoiceList;
        }

        public void setInvoiceList(ArrayList<InvoiceListBean> invoiceList) {
            this.invoiceList = invoiceList;
        }

        public static class InvoiceListBean {

            private String title;
            private String orderTime;
            /**
             * Summing invoiceAmount over the selected entries is left to the caller. For example,
             * selected entries of 3.5 and 2.0 must be added outside this class to reach 5.5, and
             * totalAmount does not change.
             */
            private double invoiceAmount;
            /**
             * The field is named isSelect, with getter isSelect() and setter setSelect. Bean tools
             * that work from accessor names therefore see a property called select.
             */
            private boolean isSelect;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public double getInvoiceAmount() {
                return invoiceAmount;
            }

            public void setInvoiceAmount(double invoiceAmount) {
                this.invoiceAmount = invoiceAmount;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            private String orderNo;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

        }
    }
}
