/*
 * Holds one set of person attributes: a fixed id plus sex, age, height, weight and a birthDay
 * string, each of those five with a setter. There is no defaults constructor, so every value must
 * be passed. equals, hashCode and toString read all six fields, so any setter call changes the
 * instance's hash.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoEntity {
    /**
     * The only final field, with no setter, so an instance keeps its id for its whole life.
     */
    public final int id;
    public int sex;
    public int age;
    public int height;
    public int weight;
    public String birthDay;

    public UserInfoEntity(int id, int sex, int age, int height, int weight, String birthDay) {
        // birthDay must be non-null both here and in setBirthDay. That lets hashCode call
        // birthDay.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(birthDay, "birthDay");
        this.id = id;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.birthDay = birthDay;
    }

    public final int getAge() {
        return this.age;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setBirthDay(String birthDay) {
        // The message names the parameter "<set-?>", not birthDay. A null argument throws before
        // the assignment, so the old value stays.
        Intrinsics.checkNotNullParameter(birthDay, "<set-?>");
        this.birthDay = birthDay;
    }

    public final String getBirthDay() {
        return this.birthDay;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final int getId() {
        return this.id;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getSex() {
        return this.sex;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserInfoEntity)) {
            return false;
        }
        UserInfoEntity userInfoEntity = (UserInfoEntity) object;
        return this.id == userInfoEntity.id && this.sex == userInfoEntity.sex && this.age == userInfoEntity.age && this.height == userInfoEntity.height && this.weight == userInfoEntity.weight && Intrinsics.areEqual(this.birthDay, userInfoEntity.birthDay);
    }

    public final int getWeight() {
        return this.weight;
    }

    public int hashCode() {
        // Mutable fields take part in the hash, so an instance must not be changed while it is a
        // key in a hash-based map or set. For example, id 1 and sex 0 give 1 * 31 + 0 = 31 before
        // age is folded in.
        return (((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.sex)) * 31) + Integer.hashCode(this.age)) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.weight)) * 31) + this.birthDay.hashCode();
    }

    public String toString() {
        return "UserInfoEntity(id=" + this.id + ", sex=" + this.sex + ", age=" + this.age + ", height=" + this.height + ", weight=" + this.weight + ", birthDay=" + this.birthDay + ')';
    }
}
