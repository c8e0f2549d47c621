package results;

/** What the watch answers to SessionMessage. */
public class SessionResult {
}
