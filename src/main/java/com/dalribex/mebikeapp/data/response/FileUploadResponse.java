/*
 * Groups a file path, a compressed path, an upload URL and an int status with two in-memory
 * references, an HttpCall and a File. Unlike most types here, it does not extend BaseResponse.
 */
package com.dalribex.mebikeapp.data.response;

import http.HttpCall;
import java.io.File;

public class FileUploadResponse {

    private String filePath;
    private String uploadUrl;
    private String compressPath;
    private int status;
    /**
     * These fields are transient, so Java serialization skips disposable and file; after
     * deserialization both are null and must be set again.
     */
    private transient HttpCall disposable;
    private transient File file;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HttpCall getDisposable() {
        return disposable;
    }

    public void setDisposable(HttpCall disposable) {
        this.disposable = disposable;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
