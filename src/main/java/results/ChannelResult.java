package results;

/** What the watch answers to ChannelMessage. */
public class ChannelResult {
}
