/*
 * Holds one reading: an id, a uacValue, a time and a mac string, all four of which are compared,
 * hashed and printed. Only id changes after construction.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UricAcidEntity {
    public int id;
    public final int uacValue;
    public final long time;
    public final String mac;

    public UricAcidEntity(int id, int uacValue, long time, String mac) {
        // A null mac fails here, which keeps the unguarded mac.hashCode() call in hashCode valid.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.uacValue = uacValue;
        this.time = time;
        this.mac = mac;
    }

    // Set bits in mask make the matching parameters fall back to their default values.
    public UricAcidEntity(int id, int uacValue, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Bit 1 zeroes id and bit 2 zeroes uacValue; time and mac always come from the arguments.
        // For example, mask 2 with id 5 and uacValue 7 gives id 5 and uacValue 0.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : uacValue, time, mac);
    }

    public final int getId() {
        return this.id;
    }

    public final String getMac() {
        return this.mac;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getUacValue() {
        return this.uacValue;
    }

    /**
     * id is the first field read by equals and hashCode, so after this call the instance no longer
     * equals a copy made with the old id.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UricAcidEntity)) {
            return false;
        }
        UricAcidEntity uricAcidEntity = (UricAcidEntity) object;
        return this.id == uricAcidEntity.id && this.uacValue == uricAcidEntity.uacValue && this.time == uricAcidEntity.time && Intrinsics.areEqual(this.mac, uricAcidEntity.mac);
    }

    public int hashCode() {
        // Folds id, uacValue, time and mac in that order as h * 31 + next. For example, id 1 and
        // uacValue 2 give 1 * 31 + 2 = 33 before time is added.
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.uacValue)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "UricAcidEntity(id=" + this.id + ", uacValue=" + this.uacValue + ", time=" + this.time + ", mac=" + this.mac + ')';
    }
}
