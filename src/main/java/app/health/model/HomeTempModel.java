/*
 * Pairs a HomeDataType tag with a mutable float value and extends BaseObservable. type is fixed at
 * construction and checked for null, while value can be replaced through setValue without any
 * change notification. equals and hashCode use both fields.
 */
package app.health.model;

import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTempModel extends BaseObservable {

    public final HomeDataType type;
    public float value;

    public final HomeDataType getType() {
        return this.type;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public HomeTempModel(HomeDataType type, float value) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeTempModel)) {
            return false;
        }
        HomeTempModel homeTempModel = (HomeTempModel) object;
        if (this.type != homeTempModel.type) {
            return false;
        }

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, matching
        // Float.hashCode in hashCode.
        return Float.compare(this.value, homeTempModel.value) == 0;
    }

    public int hashCode() {
        return (this.type.hashCode() * 31) + Float.hashCode(this.value);
    }

    public String toString() {
        return "HomeTempModel(type=" + this.type + ", value=" + this.value + ')';
    }
}
