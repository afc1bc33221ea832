package crypto.keys;

import com.facebook.crypto.exception.KeyChainException;

import cipherconfig.IvKeyUtils;
import keyprovider.KeyProvider;

/**
 * KeyProvider implementation which validates that the underlying delegate KeyProvider yields
 * the correct number of bytes for IV and Key and otherwise throws an IllegalStateException.
 */
public class ValidatedKeyProvider implements KeyProvider {
    public final KeyProvider delegate;
    public final int keyLength;

    public ValidatedKeyProvider(KeyProvider delegate, int keyLength) {
        this.delegate = delegate;
        this.keyLength = keyLength;
    }

    @Override
    public byte[] getIv() throws KeyChainException {
        // The delegate is called before the checks, so its own exceptions come first.
        byte[] iv = delegate.getIv();
        // Rejects an unsupported key length before the IV is checked.
        IvKeyUtils.validateKeyLength(keyLength);
        // IV must be exactly 12 bytes.
        checkLength(iv, 12, "IV");
        return iv;
    }

    @Override
    public byte[] getKey() throws KeyChainException {
        byte[] key = delegate.getKey();
        // Expected key size comes from the configured key length.
        checkLength(key, IvKeyUtils.getKeyLengthBytes(keyLength), "Key");
        return key;
    }

    /**
     * Throws IllegalStateException naming the item with its expected and actual sizes.
     */
    public final void checkLength(byte[] keyBytes, int expected, String item) {
        if (keyBytes.length != expected) {
            throw new IllegalStateException(item + " should be "
                    + expected + " bytes long but is " + keyBytes.length);
        }
    }
}
