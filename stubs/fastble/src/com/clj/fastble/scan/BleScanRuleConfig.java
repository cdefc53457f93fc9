// Stand-in for FastBle (com.clj.fastble), which is not served: which devices a scan reports and how long it runs.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] serviceUuids;

    private String[] deviceNames;

    private String deviceMac;

    private boolean autoConnect;

    private boolean fuzzy;

    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private UUID[] serviceUuids;

        private String[] deviceNames;

        private String deviceMac;

        private boolean autoConnect;

        private boolean fuzzy;

        private long timeOut = DEFAULT_SCAN_TIME;

        public Builder setServiceUuids(UUID[] uuids) {
            this.serviceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            this.fuzzy = fuzzy;
            this.deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            this.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.serviceUuids = serviceUuids;
            config.deviceNames = deviceNames;
            config.deviceMac = deviceMac;
            config.autoConnect = autoConnect;
            config.fuzzy = fuzzy;
            config.scanTimeOut = timeOut;
            return config;
        }
    }
}
