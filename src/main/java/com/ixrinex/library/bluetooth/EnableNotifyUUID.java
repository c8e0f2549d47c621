/*
 * Holds a service UUID, a characteristic UUID and the desired notification state as one mutable
 * record, with getters and setters for each.
 */
package com.ixrinex.library.bluetooth;

import java.util.UUID;

/**
 * Description: 通知使能的服务与特征UUID
 */
public class EnableNotifyUUID {
    private UUID serviceUUID,notifyUUID;
    private boolean enable;
    /**
     * Arguments come in the order service, characteristic, flag, while A2DOperation takes the flag
     * first; mind the order when converting between them.
     */
    public EnableNotifyUUID(UUID srUuid,UUID ntUUID,boolean enable) {
        this.serviceUUID = srUuid;
        this.notifyUUID = ntUUID;
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public UUID getNotifyUUID() {
        return notifyUUID;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setNotifyUUID(UUID notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public void setServiceUUID(UUID serviceUUID) {
        this.serviceUUID = serviceUUID;
    }
}
