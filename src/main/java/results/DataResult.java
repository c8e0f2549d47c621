package results;

/** What the watch answers to DataMessage. */
public class DataResult {
}
