package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class StopEvent implements Event {
    public final String eventName;

    public StopEvent(String event) {
        // The argument is checked by Intrinsics.checkNotNullParameter before the field is assigned.
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventName = event;
    }
}
