/*
 * Holds a record of eight values: id, step, distance, cal, time, sportTime, mac and model. Only
 * mac and model are final. step, distance, cal and sportTime have setters, and time is public and
 * mutable but has only a getter. equals and hashCode read all eight fields, so any update changes
 * the results of both.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StepEntity {
    public int id;
    public int step;
    public int distance;
    public int cal;
    public long time;
    public int sportTime;
    public final String mac;
    public final int model;

    public StepEntity(int id, int step, int distance, int cal, long time, int sportTime, String mac, int model) {
        // Rejects a null mac before any assignment; hashCode calls mac.hashCode() unguarded and
        // relies on this check.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.step = step;
        this.distance = distance;
        this.cal = cal;
        this.time = time;
        this.sportTime = sportTime;
        this.mac = mac;
        this.model = model;
    }

    // Set bits in mask make the matching parameters fall back to their default values.
    public StepEntity(int id, int step, int distance, int cal, long time, int sportTime, String mac, int model, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 4, 8 and 32 zero id, distance, cal and sportTime. Bits 2 and 16 have no effect,
        // so step and time are always taken as passed, as are mac and model. For example, mask 13
        // (1 + 4 + 8) zeroes id, distance and cal but keeps sportTime.
        this((mask & 1) != 0 ? 0 : id, step, (mask & 4) != 0 ? 0 : distance, (mask & 8) != 0 ? 0 : cal, time, (mask & 32) != 0 ? 0 : sportTime, mac, model);
    }

    public final int getCal() {
        return this.cal;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMac() {
        return this.mac;
    }

    public final int getModel() {
        return this.model;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StepEntity)) {
            return false;
        }
        StepEntity stepEntity = (StepEntity) object;
        // Checks the eight fields in declaration order and stops at the first mismatch. mac goes
        // through Intrinsics.areEqual; every other field uses ==.
        return this.id == stepEntity.id && this.step == stepEntity.step && this.distance == stepEntity.distance && this.cal == stepEntity.cal && this.time == stepEntity.time && this.sportTime == stepEntity.sportTime && Intrinsics.areEqual(this.mac, stepEntity.mac) && this.model == stepEntity.model;
    }

    public final int getSportTime() {
        return this.sportTime;
    }

    public final int getStep() {
        return this.step;
    }

    public final long getTime() {
        return this.time;
    }

    public int hashCode() {
        // Folds the field hashes in declaration order as h * 31 + next, with int overflow
        // wrapping. The mutable fields are included, so an instance used as a hash key must not be
        // changed while it is stored.
        return (((((((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.step)) * 31) + Integer.hashCode(this.distance)) * 31) + Integer.hashCode(this.cal)) * 31) + Long.hashCode(this.time)) * 31) + Integer.hashCode(this.sportTime)) * 31) + this.mac.hashCode()) * 31) + Integer.hashCode(this.model);
    }

    public final void setCal(int cal) {
        this.cal = cal;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Like the other setters, this writes the field directly with no range check, so negative
     * values are kept as given.
     */
    public final void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public String toString() {
        return "StepEntity(id=" + this.id + ", step=" + this.step + ", distance=" + this.distance + ", cal=" + this.cal + ", time=" + this.time + ", sportTime=" + this.sportTime + ", mac=" + this.mac + ", model=" + this.model + ')';
    }
}
