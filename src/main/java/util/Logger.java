package util;

/** The logger: {@link com.appsflyer.BeldeTia_2}. */
public class Logger extends com.appsflyer.BeldeTia_2 {
    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }
}
