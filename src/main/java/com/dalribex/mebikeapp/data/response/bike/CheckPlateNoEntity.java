/*
 * Wraps one plateNo string, which is null until set.
 */
package com.dalribex.mebikeapp.data.response.bike;

public class CheckPlateNoEntity {

    private String plateNo;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
