/*
 * Holds one record of id, surfaceTemp, bodyTemp, time and mac, with equality, hashing and a string
 * form over all five values. Only id is mutable, and a null mac is refused at construction, so
 * every instance carries a non-null mac.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TempEntity {
    public int id;
    public final int surfaceTemp;
    public final int bodyTemp;
    public final long time;
    public final String mac;

    public TempEntity(int id, int surfaceTemp, int bodyTemp, long time, String mac) {
        // A null mac throws here before any field is assigned; hashCode calls mac.hashCode()
        // without a guard.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.surfaceTemp = surfaceTemp;
        this.bodyTemp = bodyTemp;
        this.time = time;
        this.mac = mac;
    }

    // Set bits in mask make the matching parameters fall back to their default values.
    public TempEntity(int id, int surfaceTemp, int bodyTemp, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 is read, and it zeroes id. For example, mask 1 with id 42 gives id 0, while
        // mask 0 keeps 42; marker is never read.
        this((mask & 1) != 0 ? 0 : id, surfaceTemp, bodyTemp, time, mac);
    }

    public final int getBodyTemp() {
        return this.bodyTemp;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMac() {
        return this.mac;
    }

    public final int getSurfaceTemp() {
        return this.surfaceTemp;
    }

    public final long getTime() {
        return this.time;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TempEntity)) {
            return false;
        }
        TempEntity tempEntity = (TempEntity) object;
        return this.id == tempEntity.id && this.surfaceTemp == tempEntity.surfaceTemp && this.bodyTemp == tempEntity.bodyTemp && this.time == tempEntity.time && Intrinsics.areEqual(this.mac, tempEntity.mac);
    }

    /**
     * Since id is part of equals and hashCode, changing it on an instance held in a hash-based
     * collection leaves that instance filed under its old hash.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public int hashCode() {
        // For example, id 0, surfaceTemp 1 and bodyTemp 2 fold to (0 * 31 + 1) * 31 + 2 = 33
        // before time and mac are mixed in. Long.hashCode(time) XORs the upper and lower 32 bits
        // of time.
        return (((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.surfaceTemp)) * 31) + Integer.hashCode(this.bodyTemp)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "TempEntity(id=" + this.id + ", surfaceTemp=" + this.surfaceTemp + ", bodyTemp=" + this.bodyTemp + ", time=" + this.time + ", mac=" + this.mac + ')';
    }
}
