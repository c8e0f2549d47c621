package ble;

/**
 * A command sent to the watch: its command number and name; R is the result the watch answers with.
 */
public class BleCommand<R> {
    /**
     * R exists only in the type; no field holds a result.
     */
    public final int cmd;
    public final String name;

    public BleCommand(int cmd, String name) {
        this.cmd = cmd;
        this.name = name;
    }
}
