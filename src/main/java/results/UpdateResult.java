package results;

/** What the watch answers to UpdateMessage. */
public class UpdateResult {
}
