/*
 * Holds one contact as a fixed id plus a name and a phone string, both checked non-null at
 * construction. name and phone have getters only, but they are public and non-final, so they can
 * still be reassigned directly. Equality and the hash cover all three fields.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactEntity {
    public final int id;

    public String name;

    public String phone;

    public ContactEntity(int id, String name, String phone) {
        // Both strings are checked before any field is set, so hashCode can call name.hashCode and
        // phone.hashCode without null checks, as long as null is never assigned later.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    // Applies default values to the parameters flagged in mask.
    public ContactEntity(int id, String name, String phone, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 of mask is read, and it replaces id with 0; name and phone always pass
        // through and are still null-checked by the main constructor.
        this((mask & 1) != 0 ? 0 : id, name, phone);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactEntity)) {
            return false;
        }
        ContactEntity contactEntity = (ContactEntity) obj;
        if (this.id != contactEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contactEntity.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.phone, contactEntity.phone);
    }

    public int hashCode() {
        return (((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.phone.hashCode();
    }

    public String toString() {
        return "ContactEntity(id=" + this.id + ", name=" + this.name + ", phone=" + this.phone + ")";
    }
}
