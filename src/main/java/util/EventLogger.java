package util;

/** Events for the outside analytics SDK: {@link RennoRix.LogUtil}. */
public class EventLogger extends RennoRix.LogUtil {
}
