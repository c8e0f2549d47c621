package app.events;

/**
 * What EventBus posts and keeps: Start/Stop/Pause/ResumeEvent.
 */
public interface Event {
}
