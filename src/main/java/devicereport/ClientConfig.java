/*
 * Holds request path constants and one process-wide stored value that can be compared against a
 * default. Every string constant is decoded by StringDecoder when the class is first initialised.
 * storedValue starts as an empty string until setStoredValue is called, and isDefaultValue reports
 * whether it currently matches defaultValue.
 */
package devicereport;

import android.text.TextUtils;

import stringcodec.StringDecoder;

public class ClientConfig {
    public static final int VERSION = 1;
    /**
     * 发送日志
     */
    public static final String PATH_REPORT_CLIENT_EVENTS = StringDecoder.decode(new byte[]{}, "");
    /**
     * 获取消息Id（MsgId）
     */
    public static final String PATH_GET_REPORT_MSGID = StringDecoder.decode(new byte[]{}, "");
    public static final String PATH_USER_MSGID = StringDecoder.decode(new byte[]{}, "");
    /**
     * 用户信息上报
     */
    public static final String PATH_USER_REPORT = StringDecoder.decode(new byte[]{}, "");

    /**
     * defaultValue is public and not final, so isDefaultValue compares against whatever it was
     * last set to.
     */
    public static String defaultValue = StringDecoder.decode(new byte[]{}, "");

    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");

    private static String storedValue = "";

    public static boolean isDefaultValue() {
        // TextUtils.equals treats two nulls as equal, so after setStoredValue(null) this is true
        // if defaultValue is also null.
        return TextUtils.equals(storedValue, defaultValue);
    }

    public static void setStoredValue(String value) {
        storedValue = value;
    }

    public static String getStoredValue() {
        return storedValue;
    }

}
