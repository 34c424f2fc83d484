package util;

/** Files: {@link welveRa.AppUtils}. */
public class FileUtils extends welveRa.AppUtils {
}
