/*
 * Describes one notification entry: a NotificationType, a non-null name, an int icon and a mutable
 * isOpen flag. Only isOpen can change after construction, through setOpen. equals and hashCode
 * include isOpen, so toggling it changes both equality and the hash of an instance that is already
 * stored in a hash set or map.
 */
package app.health.model;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationModel {
    public final NotificationType type;

    public final String name;
    public final int icon;

    /**
     * This is the only mutable field. It is part of equals, hashCode and toString.
     */
    public boolean isOpen;

    public final int getIcon() {
        return this.icon;
    }

    public final NotificationType getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public final void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public NotificationModel(NotificationType type, String name, int icon, boolean isOpen) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.isOpen = isOpen;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationModel)) {
            return false;
        }
        NotificationModel notificationModel = (NotificationModel) object;
        // type is compared by identity, while name uses a null-safe equals. The constructor
        // guarantees that name is non-null.
        if (this.type != notificationModel.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, notificationModel.name)) {
            return false;
        }
        if (this.icon != notificationModel.icon) {
            return false;
        }
        return this.isOpen == notificationModel.isOpen;
    }

    public int hashCode() {
        // This is a base-31 polynomial over type, name, icon and isOpen in that order.
        // Boolean.hashCode returns 1231 for true and 1237 for false, so a flip of isOpen alone
        // changes the result by 6.
        return (((((this.type.hashCode() * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.icon)) * 31) + Boolean.hashCode(this.isOpen);
    }

    public String toString() {
        return "NotificationModel(type=" + this.type + ", name=" + this.name + ", icon=" + this.icon + ", isOpen=" + this.isOpen + ')';
    }
}
