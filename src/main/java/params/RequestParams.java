package params;

/** Params of RequestMessage. */
public class RequestParams {
}
