package app.rate;

import java.lang.ref.Reference;

/**
 * Holds a reference to a rate dialog listener; it is null until set.
 */
public final class RateListenerHolder {
    public Reference<RateDialogListener> listener;
}
