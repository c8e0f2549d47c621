package listeners;

import state.CallState;
import status.DimensionStatus;

public interface TransitionListener {

    void onTransition(CallState event, DimensionStatus from, DimensionStatus to);
}
