package params;

/** Params of HelloMessage. */
public class HelloParams {
}
