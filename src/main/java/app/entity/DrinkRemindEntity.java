/*
 * Holds one reminder setting: a fixed id, an int naming a label resource, a time of day as hour
 * and minute, a repeat value and an on/off flag. hour, minute and repeat have setters; nameRes and
 * isOpen can be changed only through their public fields. Unlike the other entities in this
 * document, it has no defaulting constructor, so every value must be passed in.
 */
package app.entity;

public final class DrinkRemindEntity {

    public final int id;

    /**
     * Only stored, compared and printed here; nothing in this class turns it into text.
     */
    public int nameRes;

    public int hour;
    public int minute;
    public int repeat;
    public boolean isOpen;

    public DrinkRemindEntity(int id, int nameRes, int hour, int minute, int repeat, boolean isOpen) {
        this.id = id;
        this.nameRes = nameRes;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.isOpen = isOpen;
    }

    public final int getHour() {
        return hour;
    }

    public final int getId() {
        return id;
    }

    public final int getMinute() {
        return minute;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final int getRepeat() {
        return repeat;
    }

    public final boolean isOpen() {
        return isOpen;
    }

    public final void setHour(int hour) {
        this.hour = hour;
    }

    public final void setMinute(int minute) {
        this.minute = minute;
    }

    public final void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Returns false at the first differing field, checked in declaration order; null or any other
     * class is never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrinkRemindEntity)) {
            return false;
        }
        DrinkRemindEntity drinkRemindEntity = (DrinkRemindEntity) obj;
        if (this.id != drinkRemindEntity.id) {
            return false;
        }
        if (this.nameRes != drinkRemindEntity.nameRes) {
            return false;
        }
        if (this.hour != drinkRemindEntity.hour) {
            return false;
        }
        if (this.minute != drinkRemindEntity.minute) {
            return false;
        }
        if (this.repeat != drinkRemindEntity.repeat) {
            return false;
        }
        return this.isOpen == drinkRemindEntity.isOpen;
    }

    public int hashCode() {
        // Combines all six fields with multiplier 31. Since five of them are mutable, changing one
        // while the object is a key in a hash-based collection leaves it filed under its old hash.
        return (((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.nameRes)) * 31) + Integer.hashCode(this.hour)) * 31) + Integer.hashCode(this.minute)) * 31) + Integer.hashCode(this.repeat)) * 31) + Boolean.hashCode(this.isOpen);
    }

    public String toString() {
        return "DrinkRemindEntity(id=" + this.id + ", nameRes=" + this.nameRes + ", hour=" + this.hour + ", minute=" + this.minute + ", repeat=" + this.repeat + ", isOpen=" + this.isOpen + ")";
    }
}
