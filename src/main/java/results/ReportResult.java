package results;

/** What the watch answers to ReportMessage. */
public class ReportResult {
}
