package params;

/** Params of CloseMessage. */
public class CloseParams {
}
