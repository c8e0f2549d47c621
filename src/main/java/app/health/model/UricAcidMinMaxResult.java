/*
 * Immutable pair of nullable Integer values, maxUricAcid and minUricAcid. No range or ordering
 * between the two is checked, so max may be smaller than min. equals uses a null-safe comparison
 * for each field, and toString prints "null" for a missing value.
 */
package app.health.model;

import kotlin.jvm.internal.Intrinsics;

public final class UricAcidMinMaxResult {

    public final Integer maxUricAcid;

    public final Integer minUricAcid;

    public final Integer getMaxUricAcid() {
        return this.maxUricAcid;
    }

    public final Integer getMinUricAcid() {
        return this.minUricAcid;
    }

    public UricAcidMinMaxResult(Integer maxUricAcid, Integer minUricAcid) {
        this.maxUricAcid = maxUricAcid;
        this.minUricAcid = minUricAcid;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UricAcidMinMaxResult)) {
            return false;
        }
        UricAcidMinMaxResult uricAcidMinMaxResult = (UricAcidMinMaxResult) object;
        if (!Intrinsics.areEqual(this.maxUricAcid, uricAcidMinMaxResult.maxUricAcid)) {
            return false;
        }
        return Intrinsics.areEqual(this.minUricAcid, uricAcidMinMaxResult.minUricAcid);
    }

    /**
     * Null fields contribute 0, and a non-null Integer contributes its own value. With max 400 and
     * min 200 the result is 400 * 31 + 200 = 12600. With max null and min 200 it is 200.
     */
    public int hashCode() {
        Integer max = this.maxUricAcid;
        int minHash = 0;
        int maxHash = (max == null ? 0 : max.hashCode()) * 31;
        Integer min = this.minUricAcid;
        if (min != null) {
            minHash = min.hashCode();
        }
        return maxHash + minHash;
    }

    public String toString() {
        return "UricAcidMinMaxResult(maxUricAcid=" + this.maxUricAcid + ", minUricAcid=" + this.minUricAcid + ')';
    }
}
