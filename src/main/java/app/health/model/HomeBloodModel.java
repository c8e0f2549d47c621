/*
 * Holds two float readings, bloodFat and bloodSugar, as a mutable value object that extends
 * BaseObservable. The setters only assign the fields and raise no change notification. equals,
 * hashCode and toString are all built from both fields, so an instance changed after it is stored
 * as a hash key will no longer be found under its new hash.
 */
package app.health.model;

import androidx.databinding.BaseObservable;

public final class HomeBloodModel extends BaseObservable {

    public float bloodFat;
    public float bloodSugar;


    public HomeBloodModel(float bloodFat, float bloodSugar) {
        this.bloodFat = bloodFat;
        this.bloodSugar = bloodSugar;
    }

    public final float getBloodFat() {
        return bloodFat;
    }

    public final void setBloodFat(float bloodFat) {
        this.bloodFat = bloodFat;
    }

    public final float getBloodSugar() {
        return bloodSugar;
    }

    public final void setBloodSugar(float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    /**
     * Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f. This
     * keeps equals consistent with Float.hashCode.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeBloodModel)) {
            return false;
        }
        HomeBloodModel homeBloodModel = (HomeBloodModel) object;
        if (Float.compare(this.bloodFat, homeBloodModel.bloodFat) != 0) {
            return false;
        }

        return Float.compare(this.bloodSugar, homeBloodModel.bloodSugar) == 0;
    }

    public int hashCode() {
        return (Float.hashCode(this.bloodFat) * 31) + Float.hashCode(this.bloodSugar);
    }

    public String toString() {
        return "HomeBloodModel(bloodFat=" + this.bloodFat + ", bloodSugar=" + this.bloodSugar + ')';
    }
}
