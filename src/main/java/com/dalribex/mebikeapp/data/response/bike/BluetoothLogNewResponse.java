/*
 * Records one bikeId with a scan start time, a scan finish time, a scan result code, a connect
 * finish time, a start time for sending an instruction, and an operateData string. It does not
 * extend BaseResponse and contains no logic.
 */
package com.dalribex.mebikeapp.data.response.bike;

public class BluetoothLogNewResponse {

    private int bikeId;
    /**
     * The time fields are longs, so any difference between them is computed by the reader. For
     * example, a scanStartTime of 1000 and a scanFinishTime of 1450 give 450, in whatever unit was
     * stored. Any field that is never set stays 0.
     */
    private long scanStartTime;
    private long scanFinishTime;
    private int scanResult;
    private long connectFinishTime;
    private long sendInstructStartTime;
    private String operateData;

    public int getBikeId() {
        return bikeId;
    }

    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public long getScanStartTime() {
        return scanStartTime;
    }

    public void setScanStartTime(long scanStartTime) {
        this.scanStartTime = scanStartTime;
    }

    public long getScanFinishTime() {
        return scanFinishTime;
    }

    public void setScanFinishTime(long scanFinishTime) {
        this.scanFinishTime = scanFinishTime;
    }

    public int getScanResult() {
        return scanResult;
    }

    public void setScanResult(int scanResult) {
        this.scanResult = scanResult;
    }

    public long getConnectFinishTime() {
        return connectFinishTime;
    }

    public void setConnectFinishTime(long connectFinishTime) {
        this.connectFinishTime = connectFinishTime;
    }

    public long getSendInstructStartTime() {
        return sendInstructStartTime;
    }

    public void setSendInstructStartTime(long sendInstructStartTime) {
        this.sendInstructStartTime = sendInstructStartTime;
    }

    public String getOperateData() {
        return operateData;
    }

    public void setOperateData(String operateData) {
        this.operateData = operateData;
    }
}
