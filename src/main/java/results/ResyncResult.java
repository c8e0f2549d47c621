package results;

/** What the watch answers to ResyncMessage. */
public class ResyncResult {
}
