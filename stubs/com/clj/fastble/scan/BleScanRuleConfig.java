// Stand-in for FastBle (com.clj.fastble), which no registry serves: the rule of a scan (service UUIDs to look for, how long to scan).
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private UUID[] serviceUuids;
    private long scanTimeOut = 10000;

    /** Only devices advertising one of these services are reported (all when null or empty). */
    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    /** Milliseconds after which the scan stops by itself (0 or less: never). */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private long timeOut = 10000;

        public Builder setServiceUuids(UUID[] uuids) {
            this.serviceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.serviceUuids = serviceUuids;
            config.scanTimeOut = timeOut;
            return config;
        }
    }
}
