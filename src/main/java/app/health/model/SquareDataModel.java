/*
 * A HomeBaseModel subclass with a HomeDataType tag, three fixed int fields (titleRes, icon,
 * picture) and one mutable int value. It keeps its own final type field for the getType override.
 * A mask-driven constructor can default value to zero, while the other fields are always taken
 * from the arguments. equals, hashCode and toString cover all five fields.
 */
package app.health.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SquareDataModel extends HomeBaseModel {

    public final HomeDataType type;
    public final int titleRes;
    public final int icon;
    public final int picture;
    public int value;

    @Override
    public HomeDataType getType() {
        return type;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getPicture() {
        return picture;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public SquareDataModel(HomeDataType type, int titleRes, int icon, int picture, int value) {
        // The type and two zeros go to the base class before the local null check on type runs.
        super(type, 0, 0);
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.titleRes = titleRes;
        this.icon = icon;
        this.picture = picture;
        this.value = value;
    }

    // Bit 16 of mask replaces value with its default.
    public SquareDataModel(HomeDataType type, int titleRes, int icon, int picture, int value, int mask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested, which is the fifth parameter's position counting type as bit 1.
        // Mask 16 therefore gives value 0, and any other bits are ignored. For example, mask 17
        // still keeps the passed type, titleRes, icon and picture.
        this(type, titleRes, icon, picture, (mask & 16) != 0 ? 0 : value);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SquareDataModel)) {
            return false;
        }
        SquareDataModel homeBase = (SquareDataModel) object;
        // type is compared by identity. The int fields are compared numerically.
        if (this.type != homeBase.type) {
            return false;

        }
        if (this.titleRes != homeBase.titleRes) {
            return false;
        }
        if (this.icon != homeBase.icon) {
            return false;
        }
        if (this.picture != homeBase.picture) {
            return false;
        }
        return this.value == homeBase.value;
    }

    public int hashCode() {
        // This is a base-31 polynomial in declaration order. Because value is mutable, setValue
        // changes the hash of an instance already held in a hash-based collection.
        return (((((((this.type.hashCode() * 31) + Integer.hashCode(this.titleRes)) * 31) + Integer.hashCode(this.icon)) * 31) + Integer.hashCode(this.picture)) * 31) + Integer.hashCode(this.value);
    }

    public String toString() {
        return "SquareDataModel(type=" + this.type + ", titleRes=" + this.titleRes + ", icon=" + this.icon + ", picture=" + this.picture + ", value=" + this.value + ')';
    }
}
