/*
 * Holds one stored reading: an integer value, a long time stamp and the mac string of the device
 * it came from. id can be reassigned through its setter; mac is final and must not be null.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BOEntity {
    public int id;

    public int boValue;

    public long time;

    public final String mac;

    public BOEntity(int id, int boValue, long time, String mac) {
        // Throws at once on a null mac, so hashCode can call mac.hashCode without a null check.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.boValue = boValue;
        this.time = time;
        this.mac = mac;
    }

    // Applies default values to the parameters flagged in mask.
    public BOEntity(int id, int boValue, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 of mask is read: when it is set, id becomes 0; otherwise the passed id is
        // kept. The other arguments always pass through unchanged.
        this((mask & 1) != 0 ? 0 : id, boValue, time, mac);
    }

    public final int getBoValue() {
        return this.boValue;
    }

    public final int getId() {
        return id;
    }

    public final String getMac() {
        return this.mac;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BOEntity)) {
            return false;
        }
        BOEntity bOEntity = (BOEntity) obj;
        if (this.id != bOEntity.id) {
            return false;
        }
        if (this.boValue != bOEntity.boValue) {
            return false;
        }
        if (this.time != bOEntity.time) {
            return false;
        }
        // mac is compared by value through the null-safe equality helper.
        return Intrinsics.areEqual(this.mac, bOEntity.mac);
    }

    public int hashCode() {
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.boValue)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "BOEntity(id=" + this.id + ", boValue=" + this.boValue + ", time=" + this.time + ", mac=" + this.mac + ")";
    }
}
