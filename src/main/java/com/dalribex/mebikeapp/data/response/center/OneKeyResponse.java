/*
 * Holds one String, token, and, unlike most replies in this package, does not extend BaseResponse.
 */
package com.dalribex.mebikeapp.data.response.center;

public class OneKeyResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
