package cipherconfig;

import com.facebook.crypto.CryptoConfig;

/** Key length checks over Conceal's CryptoConfig; a key length is given in bytes, as CryptoConfig.keyLength. */
public final class IvKeyUtils {
    private IvKeyUtils() {
    }

    /** Throws IllegalArgumentException when no CryptoConfig has this key length. */
    public static void validateKeyLength(int keyLength) {
        config(keyLength);
    }

    public static int getKeyLengthBytes(int keyLength) {
        // Gives back its own argument once it is validated, since a match has that same length.
        return config(keyLength).keyLength;
    }

    private static CryptoConfig config(int keyLength) {
        // The first config with this length wins. When none matches, the exception names the
        // length that was given.
        for (CryptoConfig config : CryptoConfig.values()) {
            if (config.keyLength == keyLength) {
                return config;
            }
        }
        throw new IllegalArgumentException("Unsupported key length: " + keyLength);
    }
}
