package results;

/** What the watch answers to AuthMessage. */
public class AuthResult {
}
