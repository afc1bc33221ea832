package nativeloader;

import com.facebook.crypto.util.NativeCryptoLibrary;

/** Conceal's NativeCryptoLibrary under the name the files use. */
public interface LibraryLoader extends NativeCryptoLibrary {
}
