/*
 * Holds a reply made of BaseResponse plus a data object with identity details. These are two int
 * type codes, a realName, an idCardNumber and an ArrayList of FileUploadResponse pictures. The
 * fields are declared one at a time beside their accessors but form one plain bean with no checks.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.FileUploadResponse;
import java.util.ArrayList;
import com.velnono.network.data.BaseResponse;

public class OtherCertificateDataResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * identityType and credentialsType read 0 when unset, so a caller cannot tell a missing
         * code from a 0 that was set.
         */
        private int identityType;

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        private int credentialsType;

        public int getCredentialsType() {
            return credentialsType;
        }

        public void setCredentialsType(int credentialsType) {
            this.credentialsType = credentialsType;
        }

        private String realName;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        private String idCardNumber;

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        /**
         * getPics returns the stored list itself, so adding pictures through it changes this
         * object; the list is null until set.
         */
        private ArrayList<FileUploadResponse> pics;

        public ArrayList<FileUploadResponse> getPics() {
            return pics;
        }

        public void setPics(ArrayList<FileUploadResponse> pics) {
            this.pics = pics;
        }

    }
}
