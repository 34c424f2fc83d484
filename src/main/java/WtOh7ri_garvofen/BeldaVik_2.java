/*
 * Hands out one shared cipher per process, whose 32-byte AES key lives in a file in the app's
 * no-backup directory. The first call to symeNix loads or creates that key, and encrypted and
 * decrypted pass it, with the caller's associated data, to the GCM routines of rS03Ejg_garvofen_2.
 */
package WtOh7ri_garvofen;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SecureRandom;

/**
 * The app's own string cipher: AES-GCM under a random key made once and kept in the app's
 * no-backup files, so that stored values read back only on this install.
 */
public class BeldaVik_2 {
    private static final String KEY_FILE = "BeldaVik_2.key";
    private static BeldaVik_2 instance;
    private final byte[] key;

    private BeldaVik_2(byte[] key) {
        this.key = key;
    }

    /**
     * Synchronized so that two first callers cannot each create a key and overwrite each other's
     * file; later calls ignore the context.
     */
    public static synchronized BeldaVik_2 symeNix(Context context) {
        if (instance == null) {
            instance = new BeldaVik_2(loadOrCreateKey(new File(context.getNoBackupFilesDir(), KEY_FILE)));
        }
        return instance;
    }

    public String encrypted(String data, byte[] associatedData) {
        return rS03Ejg_garvofen_2.encrypt(data, key, associatedData);
    }

    public String decrypted(String value, byte[] associatedData) {
        return rS03Ejg_garvofen_2.decrypt(value, key, associatedData);
    }

    private static byte[] loadOrCreateKey(File file) {
        byte[] key = new byte[32];
        try {
            // A file of any other length, including a missing file (length 0), is replaced by a
            // fresh key, so values sealed under the old key no longer decrypt.
            if (file.length() == key.length) {
                try (FileInputStream in = new FileInputStream(file)) {
                    if (in.read(key) == key.length) {
                        return key;
                    }
                }
            }
            new SecureRandom().nextBytes(key);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(key);
            }
            return key;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
