package util;

/** Files: {@link welveRa.AppUtils}. */
public class FileStore extends welveRa.AppUtils {
}
