/*
 * Holds a reply made of BaseResponse plus a data object with three Strings: email, invoiceNumber
 * and invoiceTitle. Each is kept as set with no format check, so the email is not validated here.
 * Because invoiceNumber is text, it keeps any leading zeros, and all three fields are null until
 * set.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.velnono.network.data.BaseResponse;

public class LastInvoiceRecordResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String email;
        private String invoiceNumber;
        private String invoiceTitle;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }
    }
}
