/*
 * Holds one activity summary of seventeen values: an id, an isWatch flag, start and end times, a
 * mac string and twelve integer measures. Every field except id is final. The full constructor
 * rejects a null mac, and the mask constructor fills defaults for id and isWatch before delegating
 * to it. equals, hashCode and toString cover all seventeen fields, so two records that differ only
 * in id are not equal.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SportEntity {
    /**
     * The only mutable field; setId changes it after construction, which also changes the results
     * of equals and hashCode.
     */
    public int id;
    public final boolean isWatch;
    public final long startTime;
    public final long endTime;
    public final String mac;
    public final int mode;
    public final int duration;
    public final int step;
    public final int distance;
    public final int calories;
    public final int sportTime;
    public final int avgSpeed;
    public final int avgPace;
    public final int avgCadence;
    public final int avgStride;
    public final int maxHeartRate;
    public final int avgHeartRate;

    /**
     * Stores each argument as given. Apart from the mac null check, no value is range-checked, so,
     * for example, an endTime earlier than startTime is accepted.
     */
    public SportEntity(int id, boolean isWatch, long startTime, long endTime, String mac, int mode, int duration, int step, int distance, int calories, int sportTime, int avgSpeed, int avgPace, int avgCadence, int avgStride, int maxHeartRate, int avgHeartRate) {
        // Runs before any assignment, so a null mac fails the constructor. The unguarded
        // mac.hashCode() call in hashCode relies on this.
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.id = id;
        this.isWatch = isWatch;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mac = mac;
        this.mode = mode;
        this.duration = duration;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.sportTime = sportTime;
        this.avgSpeed = avgSpeed;
        this.avgPace = avgPace;
        this.avgCadence = avgCadence;
        this.avgStride = avgStride;
        this.maxHeartRate = maxHeartRate;
        this.avgHeartRate = avgHeartRate;
    }

    // Set bits in mask make the matching parameters fall back to their default values.
    public SportEntity(int id, boolean isWatch, long startTime, long endTime, String mac, int mode, int duration, int step, int distance, int calories, int sportTime, int avgSpeed, int avgPace, int avgCadence, int avgStride, int maxHeartRate, int avgHeartRate, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets id to 0 and bit 2 sets isWatch to true; every other argument passes through
        // unchanged. For example, mask 3 with id 9 and isWatch false yields id 0 and isWatch true,
        // while mask 2 keeps id 9. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? true : isWatch, startTime, endTime, mac, mode, duration, step, distance, calories, sportTime, avgSpeed, avgPace, avgCadence, avgStride, maxHeartRate, avgHeartRate);
    }

    public final int getAvgCadence() {
        return this.avgCadence;
    }

    public final int getAvgHeartRate() {
        return this.avgHeartRate;
    }

    public final int getAvgPace() {
        return this.avgPace;
    }

    public final int getAvgSpeed() {
        return this.avgSpeed;
    }

    public final int getAvgStride() {
        return this.avgStride;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SportEntity)) {
            return false;
        }
        SportEntity sportEntity = (SportEntity) object;
        // Compares primitives with == and mac with Intrinsics.areEqual, in declaration order.
        // Because && short-circuits, the first field that differs ends the check.
        return this.id == sportEntity.id && this.isWatch == sportEntity.isWatch && this.startTime == sportEntity.startTime && this.endTime == sportEntity.endTime && Intrinsics.areEqual(this.mac, sportEntity.mac) && this.mode == sportEntity.mode && this.duration == sportEntity.duration && this.step == sportEntity.step && this.distance == sportEntity.distance && this.calories == sportEntity.calories && this.sportTime == sportEntity.sportTime && this.avgSpeed == sportEntity.avgSpeed && this.avgPace == sportEntity.avgPace && this.avgCadence == sportEntity.avgCadence && this.avgStride == sportEntity.avgStride && this.maxHeartRate == sportEntity.maxHeartRate && this.avgHeartRate == sportEntity.avgHeartRate;
    }

    public final int getCalories() {
        return this.calories;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final int getDuration() {
        return this.duration;
    }

    public int hashCode() {
        // Folds the seventeen field hashes left to right as h = h * 31 + next, letting int
        // overflow wrap. Boolean.hashCode gives 1231 for true and 1237 for false, and
        // Long.hashCode mixes the high and low 32 bits. For example, id 1 and isWatch true give 1
        // * 31 + 1231 = 1262 before startTime is folded in. It reads the same fields as equals, so
        // equal objects hash equally.
        return (((((((((((((((((((((((((((((((Integer.hashCode(this.id) * 31) + Boolean.hashCode(this.isWatch)) * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.endTime)) * 31) + this.mac.hashCode()) * 31) + Integer.hashCode(this.mode)) * 31) + Integer.hashCode(this.duration)) * 31) + Integer.hashCode(this.step)) * 31) + Integer.hashCode(this.distance)) * 31) + Integer.hashCode(this.calories)) * 31) + Integer.hashCode(this.sportTime)) * 31) + Integer.hashCode(this.avgSpeed)) * 31) + Integer.hashCode(this.avgPace)) * 31) + Integer.hashCode(this.avgCadence)) * 31) + Integer.hashCode(this.avgStride)) * 31) + Integer.hashCode(this.maxHeartRate)) * 31) + Integer.hashCode(this.avgHeartRate);
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMac() {
        return this.mac;
    }

    public final int getMaxHeartRate() {
        return this.maxHeartRate;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getSportTime() {
        return this.sportTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getStep() {
        return this.step;
    }

    public final boolean isWatch() {
        return this.isWatch;
    }

    /**
     * Changing id changes hashCode. Take the instance out of any hash-based set, or out of a map
     * where it is a key, before calling this, and put it back afterwards.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public String toString() {
        // Lists all seventeen fields as name=value pairs in declaration order, wrapped in
        // "SportEntity(" and ")", for example starting "SportEntity(id=0, isWatch=true".
        return "SportEntity(id=" + this.id + ", isWatch=" + this.isWatch + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", mac=" + this.mac + ", mode=" + this.mode + ", duration=" + this.duration + ", step=" + this.step + ", distance=" + this.distance + ", calories=" + this.calories + ", sportTime=" + this.sportTime + ", avgSpeed=" + this.avgSpeed + ", avgPace=" + this.avgPace + ", avgCadence=" + this.avgCadence + ", avgStride=" + this.avgStride + ", maxHeartRate=" + this.maxHeartRate + ", avgHeartRate=" + this.avgHeartRate + ')';
    }
}
