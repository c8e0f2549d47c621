package logging;

/** The log tag of a class: its simple name (Kotlin reads it as the property `logTag`). */
public interface LogTag {
    default String getLogTag() {
        // Uses the runtime class, so a subclass logs under its own name.
        return getClass().getSimpleName();
    }
}
