package params;

/** Params of QueryMessage. */
public class QueryParams {
}
