package ble;

/**
 * A command that carries params P.
 */
public class BleDataCommand<P, R> extends BleCommand<R> {
    /**
     * The params are fixed at construction, together with cmd.
     */
    public final P data;

    public BleDataCommand(int cmd, String name, P data) {
        super(cmd, name);
        this.data = data;
    }
}
