/*
 * Holds one stored reading as an integer value, a long time stamp and the mac string of its source
 * device. id can be reassigned through its setter, and mac is final and required to be non-null.
 * Equality and the hash include the id, so two records with identical readings but different ids
 * are not equal.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateEntity {
    public int id;

    public int hrValue;

    public long time;

    public final String mac;

    public HeartRateEntity(int id, int hrValue, long time, String mac) {
        // A null mac throws here before any field is set, so hashCode can call mac.hashCode safely
        // without a check.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.hrValue = hrValue;
        this.time = time;
        this.mac = mac;
    }

    // Applies default values to the parameters flagged in mask.
    public HeartRateEntity(int id, int hrValue, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 of mask matters: when set, id becomes 0; hrValue, time and mac always pass
        // through.
        this((mask & 1) != 0 ? 0 : id, hrValue, time, mac);
    }

    public final int getHrValue() {
        return this.hrValue;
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
        if (!(obj instanceof HeartRateEntity)) {
            return false;
        }
        HeartRateEntity heartRateEntity = (HeartRateEntity) obj;
        if (this.id != heartRateEntity.id) {
            return false;
        }
        if (this.hrValue != heartRateEntity.hrValue) {
            return false;
        }
        if (this.time != heartRateEntity.time) {
            return false;
        }
        // mac is compared by value with the null-safe helper, after the three numeric fields have
        // matched.
        return Intrinsics.areEqual(this.mac, heartRateEntity.mac);
    }

    public int hashCode() {
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.hrValue)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "HeartRateEntity(id=" + this.id + ", hrValue=" + this.hrValue + ", time=" + this.time + ", mac=" + this.mac + ")";
    }
}
