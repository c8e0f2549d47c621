/*
 * Holds one stored blood lipid reading: four float values, a long time stamp and the mac string of
 * its source device. Every field except id is final, and id is the only field with a setter.
 * Equality compares the floats with Float.compare and hashing uses Float.hashCode, so the two
 * agree on special float values.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BloodFatEntity {
    public int id;

    public final float totalCholesterol;

    public final float highCholesterol;

    public final float lowCholesterol;

    public final float triglycerides;

    public final long time;

    public final String mac;

    public BloodFatEntity(int id, float totalCholesterol, float highCholesterol, float lowCholesterol,
            float triglycerides, long time, String mac) {
        // Fails on a null mac before any assignment, so hashCode can call mac.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.totalCholesterol = totalCholesterol;
        this.highCholesterol = highCholesterol;
        this.lowCholesterol = lowCholesterol;
        this.triglycerides = triglycerides;
        this.time = time;
        this.mac = mac;
    }

    // Applies default values to the parameters flagged in mask.
    public BloodFatEntity(int id, float totalCholesterol, float highCholesterol, float lowCholesterol, float triglycerides, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 of mask reset, in that order, id to 0 and totalCholesterol,
        // highCholesterol, lowCholesterol and triglycerides to 0.0f. time and mac always pass
        // through. For example, mask 6 zeroes totalCholesterol and highCholesterol but keeps id,
        // lowCholesterol and triglycerides.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0.0f : totalCholesterol, (mask & 4) != 0 ? 0.0f : highCholesterol, (mask & 8) != 0 ? 0.0f : lowCholesterol, (mask & 16) != 0 ? 0.0f : triglycerides, time, mac);
    }

    public final float getHighCholesterol() { return this.highCholesterol; }

    public final int getId() { return id; }

    public final float getLowCholesterol() { return this.lowCholesterol; }

    public final String getMac() { return this.mac; }

    public final long getTime() { return this.time; }

    public final float getTotalCholesterol() { return this.totalCholesterol; }

    public final float getTriglycerides() { return this.triglycerides; }

    public final void setId(int id) { this.id = id; }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BloodFatEntity)) return false;
        BloodFatEntity bloodFatEntity = (BloodFatEntity) obj;
        if (this.id != bloodFatEntity.id) return false;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches how Float.hashCode treats those values in hashCode, which keeps the
        // equality and hash contract intact.
        if (Float.compare(this.totalCholesterol, bloodFatEntity.totalCholesterol) != 0) return false;
        if (Float.compare(this.highCholesterol, bloodFatEntity.highCholesterol) != 0) return false;
        if (Float.compare(this.lowCholesterol, bloodFatEntity.lowCholesterol) != 0) return false;
        if (Float.compare(this.triglycerides, bloodFatEntity.triglycerides) != 0) return false;
        if (this.time != bloodFatEntity.time) return false;
        return Intrinsics.areEqual(this.mac, bloodFatEntity.mac);
    }

    public int hashCode() {
        // Hashes the fields in the same order as equals, using Float.hashCode for each float and
        // Long.hashCode for time.
        return (((((((((((Integer.hashCode(this.id) * 31) + Float.hashCode(this.totalCholesterol)) * 31) + Float.hashCode(this.highCholesterol)) * 31) + Float.hashCode(this.lowCholesterol)) * 31) + Float.hashCode(this.triglycerides)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "BloodFatEntity(id=" + this.id + ", totalCholesterol=" + this.totalCholesterol + ", highCholesterol=" + this.highCholesterol + ", lowCholesterol=" + this.lowCholesterol + ", triglycerides=" + this.triglycerides + ", time=" + this.time + ", mac=" + this.mac + ")";
    }
}
