/*
 * Holds one record of five values (id, type, duration, time and mac) and gives it value-based
 * equality, hashing and a readable string form. Only id can change after construction, through
 * setId; the other four fields are final. mac is rejected when null, so hashCode can call
 * mac.hashCode() without a check.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SleepEntity {
    public int id;
    public final int type;
    public final int duration;
    public final long time;
    public final String mac;

    public SleepEntity(int id, int type, int duration, long time, String mac) {
        // Runs before any field is set, so a null mac throws and no instance ever exists with mac
        // null.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.type = type;
        this.duration = duration;
        this.time = time;
        this.mac = mac;
    }

    // Set bits in mask make the matching parameters fall back to their default values.
    public SleepEntity(int id, int type, int duration, long time, String mac, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is the only bit read, and it covers id. For example, mask 1 gives id 0 whatever id
        // was passed, while mask 0 keeps it; marker is never read.
        this((mask & 1) != 0 ? 0 : id, type, duration, time, mac);
    }

    public final int getDuration() {
        return this.duration;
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

    public final int getType() {
        return this.type;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SleepEntity)) {
            return false;
        }
        SleepEntity sleepEntity = (SleepEntity) object;
        return this.id == sleepEntity.id && this.type == sleepEntity.type && this.duration == sleepEntity.duration && this.time == sleepEntity.time && Intrinsics.areEqual(this.mac, sleepEntity.mac);
    }

    /**
     * id takes part in equals and hashCode, so changing it changes the hash. Remove an instance
     * from a hash-based collection before calling this, and add it back afterwards.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public int hashCode() {
        // Folds the five field hashes in declaration order as h * 31 + next, letting int overflow
        // wrap. Long.hashCode XORs the upper and lower 32 bits of time.
        return (((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.type)) * 31) + Integer.hashCode(this.duration)) * 31) + Long.hashCode(this.time)) * 31) + this.mac.hashCode();
    }

    public String toString() {
        return "SleepEntity(id=" + this.id + ", type=" + this.type + ", duration=" + this.duration + ", time=" + this.time + ", mac=" + this.mac + ')';
    }
}
