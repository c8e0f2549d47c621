package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class PauseEvent implements Event {
    public final String eventName;

    public PauseEvent(String event) {
        // The argument is checked by Intrinsics.checkNotNullParameter before the field is assigned.
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventName = event;
    }
}
