/*
 * Gates logging behind a static flag that starts off; v and d both write at debug level only after
 * setDebug(true).
 */
package meldelio;

import android.util.Log;

public class LogUtil {

  private static boolean debugEnabled = false;

  public static void setDebug(boolean debug) {
    debugEnabled = debug;
  }

  public static boolean isDebug() {
    return debugEnabled;
  }

  public static void v(String tag, String content) {
    if (debugEnabled) {
      Log.d(tag, content);
    }
  }

  public static void d(String tag, String content) {
    if (debugEnabled) {
      Log.d(tag, content);
    }
  }
}
