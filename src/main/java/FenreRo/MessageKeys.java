/*
 * Holds string constants for message routing names, each built once by a DrataVex call when the
 * class is first loaded and read-only afterwards. The groups separate connection handler names,
 * user handler names for goods, exchange, in-app purchase and subscription flows, and notification
 * names along with notify and response prefixes.
 */
package FenreRo;

public class MessageKeys {
    /**
     * Each value comes from passing a byte array and a second string to DrataVex, so it is only
     * available once class initialization finishes.
     */
    public final static String CONN_HANDLER_TEST = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String CONN_HANDLER_LOGIN = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    public final static String USER_HANDLER_GOODS_LIST = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_EXCHANGE_ORDER = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_EXCHANGE_LIST = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_IAP_ORDER = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_IAP_CALLBACK = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_IAP_NOTIFY_ACK = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_SUBSCRIBE_ORDER = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String USER_HANDLER_SUBSCRIBE_CALLBACK = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * NOTIFY_PREFIX and RESPONSE_PREFIX are separate values from the NOTIFY_UPDATE names that
     * follow; nothing in this class joins them together.
     */
    public final static String NOTIFY_PREFIX = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String RESPONSE_PREFIX = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_INFO = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_EXCHANGE = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_IAP = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_SUBSCRIBE = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
}
