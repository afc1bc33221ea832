package crypto.keys;

import keyprovider.KeyProvider;
import nativeloader.LibraryLoader;

/**
 * Wires a length-checked key provider and the native library loader into a {@link CipherUpdater}.
 */
public class CipherFactory {
    public final CipherUpdater cipherUpdater;
    public final LibraryLoader loader;

    public CipherFactory(KeyProvider keyProvider, LibraryLoader loader, int keyLength) {
        // Every key and IV reaching the updater passes through the length check.
        keyProvider = new ValidatedKeyProvider(keyProvider, keyLength);
        this.loader = loader;
        cipherUpdater = new CipherUpdater(loader, keyProvider, keyLength);
    }
}
