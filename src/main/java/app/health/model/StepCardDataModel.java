/*
 * A mutable HomeBaseModel subclass holding a HomeDataType tag and six int figures: step, distance,
 * calories, targetStep, weatherCode and curTemp. Each figure has a plain getter and setter with no
 * validation, so negative or out-of-range values are kept as given. A mask-driven constructor
 * fills defaults, which are not all zero. equals, hashCode and toString cover every field.
 */
package app.health.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StepCardDataModel extends HomeBaseModel {

    public final HomeDataType type;
    public int step;
    public int distance;
    public int calories;
    public int targetStep;
    public int weatherCode;
    public int curTemp;

    @Override
    public HomeDataType getType() {
        return type;
    }

    public final int getStep() {
        return step;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final int getDistance() {
        return distance;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final int getCalories() {
        return calories;
    }

    public final void setCalories(int calories) {
        this.calories = calories;
    }

    public final int getTargetStep() {
        return targetStep;
    }

    public final void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public final int getWeatherCode() {
        return weatherCode;
    }

    public final void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public final int getCurTemp() {
        return curTemp;
    }

    public final void setCurTemp(int curTemp) {
        this.curTemp = curTemp;
    }

    public StepCardDataModel(HomeDataType type, int step, int distance, int calories, int targetStep, int weatherCode, int curTemp) {
        // The base class receives the type and two zeros before this class checks type for null
        // and stores its own copy for getType.
        super(type, 0, 0);
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.targetStep = targetStep;
        this.weatherCode = weatherCode;
        this.curTemp = curTemp;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public StepCardDataModel(HomeDataType type, int step, int distance, int calories, int targetStep, int weatherCode, int curTemp, int mask, DefaultConstructorMarker marker) {
        // Bit 1 would be type, which is never defaulted. The defaults are 0 for step, distance,
        // calories and curTemp, 10000 for targetStep and -1 for weatherCode. For example, mask 48
        // (16 plus 32) yields targetStep 10000 and weatherCode -1 and keeps the remaining
        // arguments. Mask 126 resets all six figures.
        this(type,
                (mask & 2) != 0 ? 0 : step,
                (mask & 4) != 0 ? 0 : distance,
                (mask & 8) != 0 ? 0 : calories,
                (mask & 16) != 0 ? 10000 : targetStep,
                (mask & 32) != 0 ? -1 : weatherCode,
                (mask & 64) != 0 ? 0 : curTemp);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StepCardDataModel)) {
            return false;
        }
        StepCardDataModel homeBase = (StepCardDataModel) object;
        // type is compared by identity, and the six int figures are compared numerically in
        // declaration order. The first mismatch returns false.
        if (this.type != homeBase.type) {
            return false;

        }
        if (this.step != homeBase.step) {
            return false;
        }
        if (this.distance != homeBase.distance) {
            return false;
        }
        if (this.calories != homeBase.calories) {
            return false;
        }
        if (this.targetStep != homeBase.targetStep) {
            return false;
        }
        if (this.weatherCode != homeBase.weatherCode) {
            return false;
        }
        return this.curTemp == homeBase.curTemp;
    }

    public int hashCode() {
        // This is a base-31 polynomial over the seven fields in declaration order, and int
        // overflow wraps. Every setter changes the resulting hash.
        return (((((((((((this.type.hashCode() * 31) + Integer.hashCode(this.step)) * 31) + Integer.hashCode(this.distance)) * 31) + Integer.hashCode(this.calories)) * 31)
                + Integer.hashCode(this.targetStep)) * 31) + Integer.hashCode(this.weatherCode)) * 31) + Integer.hashCode(this.curTemp);
    }

    public String toString() {
        return "StepCardDataModel(type=" + this.type + ", step=" + this.step + ", distance=" + this.distance + ", calories=" + this.calories + ", targetStep=" + this.targetStep + ", weatherCode=" + this.weatherCode + ", curTemp=" + this.curTemp + ')';
    }
}
