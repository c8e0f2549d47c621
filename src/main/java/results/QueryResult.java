package results;

/** What the watch answers to QueryMessage. */
public class QueryResult {
}
