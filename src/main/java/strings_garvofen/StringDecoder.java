/*
 * Hands the bytes and key to rS03Ejg_garvofen_2.DrataVex and returns its string.
 */
package strings_garvofen;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(data, key);
    }
}
