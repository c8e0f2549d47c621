package params;

/** Params of ChannelMessage. */
public class ChannelParams {
}
