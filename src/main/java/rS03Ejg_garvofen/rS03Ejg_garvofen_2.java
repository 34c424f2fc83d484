package rS03Ejg_garvofen;

/**
 * The hidden-string reader of the SDK. It decodes nothing: every hidden string reads as "".
 */
public class rS03Ejg_garvofen_2 {
    public static String DrataVex(byte[] data, String key) {
        return "";
    }
}
