/*
 * Immutable pair of nullable Integer values, maxBodyTemp and minBodyTemp. Either one may be null.
 * equals treats two nulls as equal, and hashCode counts a null as 0.
 */
package app.health.model;

import kotlin.jvm.internal.Intrinsics;

public final class TempMinMaxResult {

    public final Integer maxBodyTemp;

    public final Integer minBodyTemp;

    public final Integer getMaxBodyTemp() {
        return this.maxBodyTemp;
    }

    public final Integer getMinBodyTemp() {
        return this.minBodyTemp;
    }

    public TempMinMaxResult(Integer maxBodyTemp, Integer minBodyTemp) {
        this.maxBodyTemp = maxBodyTemp;
        this.minBodyTemp = minBodyTemp;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TempMinMaxResult)) {
            return false;
        }
        TempMinMaxResult tempMinMaxResult = (TempMinMaxResult) object;
        if (!Intrinsics.areEqual(this.maxBodyTemp, tempMinMaxResult.maxBodyTemp)) {
            return false;
        }
        return Intrinsics.areEqual(this.minBodyTemp, tempMinMaxResult.minBodyTemp);
    }

    /**
     * A null counts as 0, and Integer.hashCode is the value itself. With max 37 and min null the
     * hash is 37 * 31 + 0 = 1147. With both null it is 0.
     */
    public int hashCode() {
        Integer max = this.maxBodyTemp;
        int minHash = 0;
        int maxHash = (max == null ? 0 : max.hashCode()) * 31;
        Integer min = this.minBodyTemp;
        if (min != null) {
            minHash = min.hashCode();
        }
        return maxHash + minHash;
    }

    public String toString() {
        return "TempMinMaxResult(maxBodyTemp=" + this.maxBodyTemp + ", minBodyTemp=" + this.minBodyTemp + ')';
    }
}
