/*
 * Holds one invoice history response as plain mutable beans: the outer response wraps a DataBean,
 * whose list holds the InvoiceRecordBean entries, and each accessor just reads or writes its field
 * with no checks.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;

/**
 * Payload for the invoice history list; the records sit under data.invoiceRecord. A value never
 * set keeps its Java default: null for the strings and the list, 0 for invoiceId.
 */
public class InvoiceHistoryRecordResponse extends BaseResponse {

    /**
     * Null until setData is called, so getData().getInvoiceRecord() throws NullPointerException on
     * a response whose data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, until setInvoiceRecord is called, so check it before iterating.
         */
        private ArrayList<InvoiceRecordBean> invoiceRecord;

        public ArrayList<InvoiceRecordBean> getInvoiceRecord() {
            return invoiceRecord;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getInvoiceRecord.
         */
        public void setInvoiceRecord(ArrayList<InvoiceRecordBean> invoiceRecord) {
            this.invoiceRecord = invoiceRecord;
        }

        /**
         * Static nested, so a record can be created without an enclosing DataBean instance.
         */
        public static class InvoiceRecordBean {

            private String paperTypeStr;
            /**
             * Kept as text with no date parsing here, so comparing two records by makeTime
             * compares strings, not times.
             */
            private String makeTime;
            /**
             * The amount arrives as display text. Parse it before doing any arithmetic with it.
             */
            private String amountStr;
            private int invoiceId;
            private String invoiceTypeStr;
            private String invoiceContent;
            /**
             * Plain text; nothing in this class checks its format.
             */
            private String invoiceColor;

            public String getPaperTypeStr() {
                return paperTypeStr;
            }

            public void setPaperTypeStr(String paperTypeStr) {
                this.paperTypeStr = paperTypeStr;
            }

            public String getMakeTime() {
                return makeTime;
            }

            public void setMakeTime(String makeTime) {
                this.makeTime = makeTime;
            }

            public String getAmountStr() {
                return amountStr;
            }

            public void setAmountStr(String amountStr) {
                this.amountStr = amountStr;
            }

            public String getInvoiceTypeStr() {
                return invoiceTypeStr;
            }

            public void setInvoiceTypeStr(String invoiceTypeStr) {
                this.invoiceTypeStr = invoiceTypeStr;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public String getInvoiceContent() {
                return invoiceContent;
            }

            public void setInvoiceContent(String invoiceContent) {
                this.invoiceContent = invoiceContent;
            }

            public String getInvoiceColor() {
                return invoiceColor;
            }

            public void setInvoiceColor(String invoiceColor) {
                this.invoiceColor = invoiceColor;
            }

            /**
             * Declared after the other fields' accessors, yet it reads 0 until set, like
             * invoiceId. The code gives its values no meaning, so an unset status cannot be told
             * apart from one sent as 0.
             */
            private int invoiceStatus;

            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public void setInvoiceStatus(int invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

        }
    }
}
