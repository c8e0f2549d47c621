package results;

/** What the watch answers to RequestMessage. */
public class RequestResult {
}
