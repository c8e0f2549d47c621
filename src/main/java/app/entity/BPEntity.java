/*
 * Holds one stored reading as a pair of integers, systolic and diastolic, with a long time stamp
 * and the mac string of its source device. id is the only field with a setter, and mac is final
 * and checked non-null. Equality and hashing cover all five fields, so the same values saved under
 * two different ids are not equal.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BPEntity {
    public int id;

    public int systolic;

    public int diastolic;

    public long time;

    public final String mac;

    public BPEntity(int id, int systolic, int diastolic, long time, String mac) {
        // Rejects a null mac before any field is set, which lets hashCode call mac.hashCode with
        // no check.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.time = time;
        this.mac = mac;
    }

    // Applies default values to the parameters flagged in mask.
    public BPEntity(int id, int systolic, int diastolic, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask resets id to 0: with id 42, mask 1 gives id 0 and mask 0 keeps 42. No
        // other bit has any effect.
        this((mask & 1) != 0 ? 0 : id, systolic, diastolic, time, mac);
    }

    public final int getDiastolic() {
        return this.diastolic;
    }

    public final int getId() {
        return id;
    }

    public final String getMac() {
        return this.mac;
    }

    public final int getSystolic() {
        return this.systolic;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Returns true only when id, both readings, time and mac all match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BPEntity)) {
            return false;
        }
        BPEntity bPEntity = (BPEntity) obj;
        if (this.id != bPEntity.id) {
            return false;
        }
        if (this.systolic != bPEntity.systolic) {
            return false;
        }
        if (this.diastolic != bPEntity.diastolic) {
            return false;
        }
        if (this.time != bPEntity.time) {
            return false;
        }
        return Intrinsics.areEqual(this.mac, bPEntity.mac);
    }

    public int hashCode() {
        // Uses the same field order as equals, with multiplier 31, and includes the time through
        // Long.hashCode.
        return (((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.systolic)) * 31) + Integer.hashCode(this.diastolic)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "BPEntity(id=" + this.id + ", systolic=" + this.systolic + ", diastolic=" + this.diastolic + ", time=" + this.time + ", mac=" + this.mac + ")";
    }
}
