package results;

/** What the watch answers to MetricsMessage. */
public class MetricsResult {
}
