/*
 * Holds string keys as public static fields. Each field first gets a readable literal, then the
 * static initializer replaces it with the result of StringDecoder.decode. Field initializers and
 * the static block run in textual order during class initialization, so other classes only ever
 * see the decoded values. The fields are not final, so any code can reassign them and every reader
 * sees the change.
 */
package com.appsflyer;

import rS03Ejg_garvofen.StringDecoder;

public class StorageKeys {
    /**
     * This literal is only the initial value; the static block below overwrites it before any
     * other class can read the field.
     */
    public static String URLS_WEIGHT = "KEY_URLS_WEIGHT";
    public static String IDFA = "KEY_IDFA";
    public static String FILE_CONF = "KEY_FILE_CONF";
    public static String FILE_IAP_CONSUMED_ORDER_SET = "KEY_FILE_IAP_CONSUMED_ORDER_SET";
    public static String FILE_GAME_SETTINGS = "KEY_FILE_GAME_SETTINGS";
    public static String FILE_MSG_IAP_VERIFY_TOKEN = "KEY_FILE_MSG_IAP_VERIFY_TOKEN";
    public static String FILE_MSG_IAP_VERIFY_TOKEN_MM2 = "KEY_FILE_MSG_IAP_VERIFY_TOKEN_MM2";
    public static String USER_STUFF_TURN = "KEY_USER_STUFF_TURN";
    public static String EMPTY = "";
    public static String IP_COUNTRY = "KEY_IP_COUNTRY";
    public static String MM2_FILE_CONF = "MM2_KEY_FILE_CONF";
    public static String FIRST_LAUNCHER = "KEY_FIRST_LAUNCHER";
    public static String APP_LAUNCH_TIME = "KEY_APP_LAUNCH_TIME";
    public static String INSTALL_REFERRER = "KEY_INSTALL_REFERRER";
    public static String APP_SDK_CONFIG = "KEY_APP_SDK_CONFIG";

    static {
        // Runs once, when the class is first initialized. Every key's final value comes from here,
        // so changing a key means changing its decode call, not the literal above.
        URLS_WEIGHT = StringDecoder.decode(new byte[]{}, "");
        IDFA = StringDecoder.decode(new byte[]{}, "");
        FILE_CONF = StringDecoder.decode(new byte[]{}, "");
        FILE_IAP_CONSUMED_ORDER_SET = StringDecoder.decode(new byte[]{}, "");
        FILE_GAME_SETTINGS = StringDecoder.decode(new byte[]{}, "");
        FILE_MSG_IAP_VERIFY_TOKEN = StringDecoder.decode(new byte[]{}, "");
        FILE_MSG_IAP_VERIFY_TOKEN_MM2 = StringDecoder.decode(new byte[]{}, "");
        USER_STUFF_TURN = StringDecoder.decode(new byte[]{}, "");
        EMPTY = StringDecoder.decode(new byte[]{}, "");
        IP_COUNTRY = StringDecoder.decode(new byte[]{}, "");
        MM2_FILE_CONF = StringDecoder.decode(new byte[]{}, "");
        FIRST_LAUNCHER = StringDecoder.decode(new byte[]{}, "");
        APP_LAUNCH_TIME = StringDecoder.decode(new byte[]{}, "");
        INSTALL_REFERRER = StringDecoder.decode(new byte[]{}, "");
        APP_SDK_CONFIG = StringDecoder.decode(new byte[]{}, "");
    }

}
