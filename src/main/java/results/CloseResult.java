package results;

/** What the watch answers to CloseMessage. */
public class CloseResult {
}
