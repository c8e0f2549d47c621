package ble;

/**
 * A numbered message with params P, answered by R.
 */
public class BleDataResult<P, R> extends BleCommand<R> {
    public final int seq;
    /**
     * This is not final; it is filled in after construction through setParams.
     */
    public P params;

    public BleDataResult(int cmd, String name, int seq) {
        super(cmd, name);
        this.seq = seq;
    }

    public void setParams(P params) {
        this.params = params;
    }
}
