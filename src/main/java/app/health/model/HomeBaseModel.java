package app.health.model;

import androidx.databinding.BaseObservable;

/**
 * A card of the Home list: its data type, a value and a second value (blood pressure keeps the
 * systolic in value and the diastolic in secondValue).
 */
public class HomeBaseModel extends BaseObservable {

    /**
     * The type is fixed at construction; only the two values change.
     */
    private final HomeDataType type;
    private int value;
    private int secondValue;

    public HomeBaseModel(HomeDataType type, int value, int secondValue) {
        this.type = type;
        this.value = value;
        this.secondValue = secondValue;
    }

    public HomeDataType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    /**
     * Neither setter calls notifyPropertyChanged, so bound views do not refresh from these alone.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }
}
