package keyprovider;

import com.facebook.crypto.exception.KeyChainException;

/** Conceal's KeyChain as the files call it: getIv is getNewIV, getKey is getCipherKey. */
public interface KeyProvider {
    /**
     * Each encryption takes its IV from here, and a new one is expected per call.
     */
    byte[] getIv() throws KeyChainException;

    byte[] getKey() throws KeyChainException;
}
