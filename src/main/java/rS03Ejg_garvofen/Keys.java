/*
 * Hands the bytes and key to rS03Ejg_garvofen_2.DrataVex and returns its string.
 */
package rS03Ejg_garvofen;

public class Keys {
    public static String deriveKey(byte[] data, String key) {
        return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(data, key);
    }
}
