package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeEvent implements Event {
    public final String eventName;

    public ResumeEvent(String event) {
        // The argument is checked by Intrinsics.checkNotNullParameter before the field is assigned.
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventName = event;
    }
}
