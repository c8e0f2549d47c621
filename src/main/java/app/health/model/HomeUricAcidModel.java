/*
 * Pairs a HomeDataType tag with a mutable int value and extends BaseObservable. No getter is
 * declared for type, so it is read through the public final field. equals compares type by
 * identity and value numerically, and hashCode combines the same two fields.
 */
package app.health.model;

import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class HomeUricAcidModel extends BaseObservable {

    public final HomeDataType type;
    public int value;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public HomeUricAcidModel(HomeDataType type, int value) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeUricAcidModel)) {
            return false;
        }
        HomeUricAcidModel homeUaModel = (HomeUricAcidModel) object;
        if (this.type != homeUaModel.type) {
            return false;
        }
        return this.value == homeUaModel.value;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is type's hash times 31 plus value.
        return (this.type.hashCode() * 31) + Integer.hashCode(this.value);
    }

    public String toString() {
        return "HomeUricAcidModel(type=" + this.type + ", value=" + this.value + ')';
    }
}
