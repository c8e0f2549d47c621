/*
 * Holds a HomeDataType tag, a long time and five int figures (mode, distance, sportTime, speed,
 * calories) as a mutable HomeBaseModel subclass. The class keeps its own final type field, which
 * the getType override returns. Two constructors are declared: the full one, and a mask-driven one
 * that fills zero defaults. equals, hashCode and toString cover all seven fields, so any setter
 * call changes equality and the hash.
 */
package app.health.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSportModel extends HomeBaseModel {

    public final HomeDataType type;
    public long time;
    public int mode;
    public int distance;
    public int sportTime;
    public int speed;
    public int calories;

    @Override
    public HomeDataType getType() {
        return this.type;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final int getSportTime() {
        return this.sportTime;
    }

    public final void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final int getCalories() {
        return this.calories;
    }

    public final void setCalories(int calories) {
        this.calories = calories;
    }

    /**
     * The type and two zeros are passed to the base class before the null check runs. A null type
     * therefore reaches the super constructor before it is rejected here.
     */
    public HomeSportModel(HomeDataType type, long time, int mode, int distance, int sportTime, int speed, int calories) {
        super(type, 0, 0);
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.time = time;
        this.mode = mode;
        this.distance = distance;
        this.sportTime = sportTime;
        this.speed = speed;
        this.calories = calories;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public HomeSportModel(HomeDataType type, long time, int mode, int distance, int sportTime, int speed, int calories, int mask, DefaultConstructorMarker marker) {
        // Bit 1 belongs to type, which is never defaulted. Bits 2 to 64 map in order to time
        // through calories, and each one set gives zero. For example, mask 6 (bits 2 and 4) builds
        // the model with time 0L and mode 0, and takes the other values from the arguments.
        this(type, (mask & 2) != 0 ? 0L : time, (mask & 4) != 0 ? 0 : mode, (mask & 8) != 0 ? 0 : distance, (mask & 16) != 0 ? 0 : sportTime, (mask & 32) != 0 ? 0 : speed, (mask & 64) != 0 ? 0 : calories);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeSportModel)) {
            return false;
        }
        HomeSportModel homeSportModel = (HomeSportModel) object;
        // type is compared by identity, not with equals. Two models match only when they hold the
        // same type instance.
        if (this.type != homeSportModel.type) {
            return false;
        }
        if (this.time != homeSportModel.time) {
            return false;
        }
        if (this.mode != homeSportModel.mode) {
            return false;
        }
        if (this.distance != homeSportModel.distance) {
            return false;
        }
        if (this.sportTime != homeSportModel.sportTime) {
            return false;
        }
        if (this.speed != homeSportModel.speed) {
            return false;
        }
        return this.calories == homeSportModel.calories;
    }

    public int hashCode() {
        // This is a base-31 polynomial over the fields in declaration order, starting from type.
        // Int overflow simply wraps around. Reordering the terms changes every hash.
        return (((((((((((this.type.hashCode() * 31) + Long.hashCode(this.time)) * 31) + Integer.hashCode(this.mode)) * 31) + Integer.hashCode(this.distance)) * 31) + Integer.hashCode(this.sportTime)) * 31) + Integer.hashCode(this.speed)) * 31) + Integer.hashCode(this.calories);
    }

    public String toString() {
        return "HomeSportModel(type=" + this.type + ", time=" + this.time + ", mode=" + this.mode + ", distance=" + this.distance + ", sportTime=" + this.sportTime + ", speed=" + this.speed + ", calories=" + this.calories + ')';
    }
}
