package params;

/** Params of NoticeMessage. */
public class NoticeParams {
}
