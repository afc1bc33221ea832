package components;

import deferred.Provider;

/** The provider of a value that has not arrived yet. */
public final class EmptyProvider implements Provider<Object> {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }

    @Override
    public Object get() {
        // This always returns null, so callers must treat null as "not available yet".
        return null;
    }
}
