/*
 * Holds one stored reading as a single float value, a long time stamp and the mac string of its
 * source device. id is the only mutable field and has the only setter. Equality uses Float.compare
 * and hashing uses Float.hashCode, so the two treat special float values alike.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BloodSugarEntity {
    public int id;

    public final float bsValue;

    public final long time;

    public final String mac;

    public BloodSugarEntity(int id, float bsValue, long time, String mac) {
        // Throws right away on a null mac, so hashCode can call mac.hashCode without a null check.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.bsValue = bsValue;
        this.time = time;
        this.mac = mac;
    }

    // Applies default values to the parameters flagged in mask.
    public BloodSugarEntity(int id, float bsValue, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask sets id to 0 and bit 2 sets bsValue to 0.0f. For example, mask 3 gives id
        // 0 and value 0.0f, while time and mac still come from the arguments.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0.0f : bsValue, time, mac);
    }

    public final float getBsValue() {
        return this.bsValue;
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
        if (!(obj instanceof BloodSugarEntity)) {
            return false;
        }
        BloodSugarEntity bloodSugarEntity = (BloodSugarEntity) obj;
        if (this.id != bloodSugarEntity.id) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // agrees with Float.hashCode in hashCode.
        if (Float.compare(this.bsValue, bloodSugarEntity.bsValue) != 0) {
            return false;
        }
        if (this.time != bloodSugarEntity.time) {
            return false;
        }
        return Intrinsics.areEqual(this.mac, bloodSugarEntity.mac);
    }

    public int hashCode() {
        return (((((Integer.hashCode(this.id) * 31) + Float.hashCode(this.bsValue)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "BloodSugarEntity(id=" + this.id + ", bsValue=" + this.bsValue + ", time=" + this.time + ", mac=" + this.mac + ")";
    }
}
