package params;

/** Params of UpdateMessage. */
public class UpdateParams {
}
