/*
 * Extends BaseResponse with a DataBean holding one imagesURL string, reached through
 * getData().getImagesURL(); both the bean and the string can be null.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class UploadPhotoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String imagesURL;

        public String getImagesURL() {
            return imagesURL;
        }

        public void setImagesURL(String imagesURL) {
            this.imagesURL = imagesURL;
        }
    }
}
