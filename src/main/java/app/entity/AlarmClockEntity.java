/*
 * Holds one alarm setting as a mutable value object: a fixed id and type, a time of day as hour
 * and minute, a repeat value, on/off flags for the alarm and its ring, and a ring tone number.
 * Equality, hashing and the text form each cover all eight fields, so changing any mutable field
 * also changes the hash and the equality result.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlarmClockEntity {
    /**
     * Only id and type are final; every other field can change after construction, through its
     * setter or directly, since all fields are public.
     */
    public final int id;

    public final int type;

    public int hour;

    public int minute;

    public int repeat;

    public boolean isOpen;

    public boolean ringSwitch;

    public int ringTone;

    public AlarmClockEntity(int id, int type, int hour, int minute, int repeat, boolean isOpen, boolean ringSwitch,
            int ringTone) {
        this.id = id;
        this.type = type;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.isOpen = isOpen;
        this.ringSwitch = ringSwitch;
        this.ringTone = ringTone;
    }

    // Applies default values to the parameters flagged in mask.
    public AlarmClockEntity(int id, int type, int hour, int minute, int repeat, boolean isOpen, boolean ringSwitch, int ringTone, int mask, DefaultConstructorMarker marker) {
        // Only three bits of mask are read. Bit 1 sets id to 0, bit 64 sets ringSwitch to false
        // and bit 128 sets ringTone to 0; type, hour, minute, repeat and isOpen always pass
        // through as given. For example, mask 193 (1 + 64 + 128) builds an alarm with id 0, ring
        // off and tone 0. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : id, type, hour, minute, repeat, isOpen, (mask & 64) != 0 ? false : ringSwitch, (mask & 128) != 0 ? 0 : ringTone);
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getId() {
        return this.id;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final int getRepeat() {
        return this.repeat;
    }

    public final boolean getRingSwitch() {
        return this.ringSwitch;
    }

    public final int getRingTone() {
        return this.ringTone;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public final void setHour(int hour) {
        this.hour = hour;
    }

    public final void setMinute(int minute) {
        this.minute = minute;
    }

    public final void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public final void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public final void setRingSwitch(boolean ringSwitch) {
        this.ringSwitch = ringSwitch;
    }

    public final void setRingTone(int ringTone) {
        this.ringTone = ringTone;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; null or an
     * object of any other class is never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmClockEntity)) {
            return false;
        }
        AlarmClockEntity alarmClockEntity = (AlarmClockEntity) obj;
        if (this.id != alarmClockEntity.id) {
            return false;
        }
        if (this.type != alarmClockEntity.type) {
            return false;
        }
        if (this.hour != alarmClockEntity.hour) {
            return false;
        }
        if (this.minute != alarmClockEntity.minute) {
            return false;
        }
        if (this.repeat != alarmClockEntity.repeat) {
            return false;
        }
        if (this.isOpen != alarmClockEntity.isOpen) {
            return false;
        }
        if (this.ringSwitch != alarmClockEntity.ringSwitch) {
            return false;
        }
        return this.ringTone == alarmClockEntity.ringTone;
    }

    public int hashCode() {
        // Folds the eight fields with multiplier 31, in the same order equals checks them, so
        // equal objects get equal hashes. Because most fields are mutable, an instance must not be
        // changed while it sits in a hash-based collection, or it can no longer be found there.
        return (((((((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.type)) * 31) + Integer.hashCode(this.hour)) * 31) + Integer.hashCode(this.minute)) * 31) + Integer.hashCode(this.repeat)) * 31) + Boolean.hashCode(this.isOpen)) * 31) + Boolean.hashCode(this.ringSwitch)) * 31) + Integer.hashCode(this.ringTone);
    }

    public String toString() {
        return "AlarmClockEntity(id=" + this.id + ", type=" + this.type + ", hour=" + this.hour + ", minute=" + this.minute + ", repeat=" + this.repeat + ", isOpen=" + this.isOpen + ", ringSwitch=" + this.ringSwitch + ", ringTone=" + this.ringTone + ")";
    }
}
