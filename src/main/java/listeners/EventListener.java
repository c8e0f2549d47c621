package listeners;

import state.CallState;

public interface EventListener {
    void onEvent(CallState event);
}
