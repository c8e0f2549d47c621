package com.ixrinex.library.bean;

/**
 * A one-off health measurement started or stopped on the device (command 0x2A). The type values are
 * the data types the device reports back in its collect-state reply, where 4 is temperature.
 */
public class HealthDetect {
    /**
     * An unset object means heart rate with enable false, which stops a measurement.
     */
    private Type type = Type.HEART_RATE;
    private boolean enable;        //start (true) or stop (false) the measurement

    public Type getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public HealthDetect() {
    }

    @Override
    public String toString(){
        return "HealthDetect{" +
                "type=" + type +
                ", enable=" + enable +
                '}';
    }

    /**
     * getValue is the number the device uses. It starts at 1, so it is not the 0-based ordinal.
     */
    public enum Type {
        HEART_RATE(1),
        BLOOD_PRESSURE(2),
        BLOOD_OXYGEN(3);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
