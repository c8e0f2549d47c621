package app.events;

import cc.r_2;

public final class ResumeEvent implements Event {
    public final String eventName;

    public ResumeEvent(String event) {
        // The argument is checked by r_2.e before the field is assigned.
        r_2.e(event, "event");
        this.eventName = event;
    }
}
