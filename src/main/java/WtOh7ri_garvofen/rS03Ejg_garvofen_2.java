/*
 * Seals strings with AES-GCM and a 128-bit tag. encrypt draws a random 12-byte IV, writes the IV
 * followed by the cipher text and tag, and Base64-encodes the result without line breaks; decrypt
 * splits the same layout. The public pair derives its key from a string and uses no associated
 * data, while the package-private pair takes raw key bytes and optional associated data.
 */
package WtOh7ri_garvofen;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The string cipher of stored values: AES-GCM, a fresh IV put before the cipher text, Base64 out.
 * The static pair takes its key from a given string.
 */
public class rS03Ejg_garvofen_2 {
    private static final int IV_LENGTH = 12;

    public static String encrypt(String data, String key) {
        return encrypt(data, keyOf(key), null);
    }

    public static String decrypt(String value, String key) {
        return decrypt(value, keyOf(key), null);
    }

    /**
     * SHA-256 always gives 32 bytes, so any key string becomes an AES-256 key; a null string fails
     * here and surfaces as IllegalStateException.
     */
    static byte[] keyOf(String key) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(String data, byte[] key, byte[] associatedData) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv, associatedData);
            byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // For example, 5 UTF-8 bytes seal to 5 + 16 = 21 bytes, so out holds 12 + 21 = 33
            // bytes before Base64.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String value, byte[] key, byte[] associatedData) {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(in, IV_LENGTH), associatedData);
            // The associated data must match what encrypt used, or the tag check fails and doFinal
            // throws, wrapped as IllegalStateException; input shorter than 12 bytes also fails.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv, byte[] associatedData) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        // A null value skips this step, so decrypt must also be given null.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }
}
