/*
 * Static Bluetooth LE UUIDs for the service, read, write, descriptor, notify and battery
 * attributes.
 */
package devices;

import java.util.UUID;

public class BleUuids {

    /**
     * These three are non-final, so callers may replace them.
     */
    public static UUID serviceUuid = UUID.fromString("");
    public static UUID readUuid = UUID.fromString("");
    public static UUID writeUuid = UUID.fromString("");
    public static final UUID descriptorUuid = UUID.fromString("");
    public static final UUID notifyUuid = UUID.fromString("");

    public static final UUID batteryUuid = UUID.fromString("");
}
