/*
 * Supplies coroutine exception pre-handlers as an iterator over a single
 * AndroidExceptionPreHandler. Any failure while creating it is rethrown as a
 * ServiceConfigurationError.
 */
package app.coroutines;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ExceptionHandlerLoader {

    public static Iterator loadHandlers() {
        try {
            return Arrays.asList(new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable e) {
            ServiceConfigurationError error = new ServiceConfigurationError(e.getMessage(), e);
            throw error;
        }
    }
}
