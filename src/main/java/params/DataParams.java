package params;

/** Params of DataMessage. */
public class DataParams {
}
