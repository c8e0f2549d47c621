package params;

/** Params of SessionMessage. */
public class SessionParams {
}
