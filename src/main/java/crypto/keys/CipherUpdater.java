/*
 * Feeds associated data to a native GCM cipher in a fixed order: a one-byte mode, then a one-byte
 * version, then a caller-supplied array.
 */
package crypto.keys;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;

import keyprovider.KeyProvider;
import nativeloader.LibraryLoader;

/**
 * Feeds the mode byte, the version byte and extra data into a {@link NativeGCMCipher}.
 */
public class CipherUpdater {
    public final KeyProvider keyProvider;
    public final LibraryLoader loader;
    public final int size;

    public CipherUpdater(LibraryLoader loader, KeyProvider keyProvider, int size) {
        this.loader = loader;
        this.keyProvider = keyProvider;
        this.size = size;
    }

    public final void updateCipher(
            final NativeGCMCipher cipher,
            final byte mode,
            final byte version,
            final byte[] aad)
            throws NativeGCMCipherException {
        // Wrapped in one-element arrays because updateAad takes an array plus a length.
        final byte[] modeArray = new byte[]{mode};
        final byte[] versionArray = new byte[]{version};

        // GCM authenticates the associated data as one sequence, so the decrypting side must feed
        // the same bytes in the same order or the tag check fails.
        cipher.updateAad(modeArray, modeArray.length);
        cipher.updateAad(versionArray, versionArray.length);
        // aad must be non-null because its length is read.
        cipher.updateAad(aad, aad.length);
    }
}
