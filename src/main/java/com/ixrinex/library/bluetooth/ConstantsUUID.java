package com.ixrinex.library.bluetooth;

import java.util.UUID;

/**
 * Description: 配置文件
 */
public final class ConstantsUUID {

    /**
     * HID服务的广播UUID
     */
    public static final UUID HID_UUID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb");

    /* UUID for Filter */
    public static final UUID FILTER_UUID = UUID.fromString("0000FD00-0000-1000-8000-00805f9b34fb");
    /* UUID for Blue Service */
    public static final UUID RX_SERVICE_UUID = UUID.fromString("C2E6FD00-E966-1000-8000-BEF9C223DF6A");
    /* UUID for Blue Service Character ,use notify */
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("C2E6FD01-E966-1000-8000-BEF9C223DF6A");
    /* UUID for Blue Service Character ,use write */
    public static final UUID WRITE_CHAR_UUID = UUID.fromString("C2E6FD02-E966-1000-8000-BEF9C223DF6A");
    /* UUID for Blue Service Character ,use control point */
    public static final UUID CONTROL_POINT_UUID = UUID.fromString("C2E6FD03-E966-1000-8000-BEF9C223DF6A");



    /* UUID for main service */
    public static final UUID MAIN_SERVICE_UUID = UUID.fromString("00003802-0000-1000-8000-00805f9b34fb");
    /* UUID for main service character ,use write/notify */
    public static final UUID BASIC_WRITE_NOTIFY_UUID = UUID.fromString("00004a02-0000-1000-8000-00805f9b34fb");


}
