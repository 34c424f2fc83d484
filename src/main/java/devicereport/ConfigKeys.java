/*
 * Groups the key constants that the package uses to name stored values. Each key is decoded once
 * by StringDecoder in the static block when the class is first loaded. The fields are final and
 * assigned only there, so any new key must also be given its value in that block or the class will
 * not compile.
 */
package devicereport;

import stringcodec.StringDecoder;

public class ConfigKeys {
    public static final String keyUrlPrefix;
    public static final String KEY_UID;
    public static final String keyMsgId;
    public static final String EMPTY_VALUE;
    public static final String keyAppPauseTime;
    public static final String keyWssUrl;
    public static final String mm2KeyUidLong;
    public static final String mm2KeyUidToken;
    public static final String mm2KeyWssUrlPrefix;
    public static final String keyIdfa;

    static {
        // The assignments run in a different order from the declarations. That is harmless because
        // each decode call is independent of the others.
        keyUrlPrefix = StringDecoder.decode(new byte[]{}, "");
        KEY_UID = StringDecoder.decode(new byte[]{}, "");
        keyMsgId = StringDecoder.decode(new byte[]{}, "");
        keyWssUrl = StringDecoder.decode(new byte[]{}, "");
        EMPTY_VALUE = StringDecoder.decode(new byte[]{}, "");
        keyAppPauseTime = StringDecoder.decode(new byte[]{}, "");
        mm2KeyUidLong = StringDecoder.decode(new byte[]{}, "");
        mm2KeyUidToken = StringDecoder.decode(new byte[]{}, "");
        mm2KeyWssUrlPrefix = StringDecoder.decode(new byte[]{}, "");
        keyIdfa = StringDecoder.decode(new byte[]{}, "");
    }
}
