package results;

/** What the watch answers to ConfigMessage. */
public class ConfigResult {
}
