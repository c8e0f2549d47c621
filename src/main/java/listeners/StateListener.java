/*
 * Callback that receives two flags, named enabled and exiting, on each state change.
 */
package listeners;

public interface StateListener {

    void onStateChanged(boolean isEnabled, boolean isExiting);
}
