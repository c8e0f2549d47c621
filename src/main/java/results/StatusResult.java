package results;

/** What the watch answers to StatusMessage. */
public class StatusResult {
}
