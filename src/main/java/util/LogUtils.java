package util;

/** The logger under the name some callers use: {@link com.appsflyer.BeldeTia_2}. */
public class LogUtils extends com.appsflyer.BeldeTia_2 {
    public static boolean isDebug() {
        return isEnabled();
    }
}
