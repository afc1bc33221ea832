/*
 * Provides a Play services optional-options value that has no fields and a shared instance. Its
 * equality and hash never read instance state, so every instance behaves the same in hashed
 * collections and comparisons.
 */
package app.api;

import java.util.Arrays;
import java.util.Objects;

import objects.ValueEquality;

public final class NullApiOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    /**
     * Shared instance, so callers need not build new empty options.
     */
    public static final NullApiOptions INSTANCE = new NullApiOptions();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any other type is unequal. Any two NullApiOptions then go through the same fixed
        // null-to-null checks, so the result never depends on which instances are compared.
        if (!(other instanceof NullApiOptions)) return false;
        NullApiOptions options = (NullApiOptions) other;
        Objects.requireNonNull(options);
        // Every option of this type is unset, so each comparison is between nulls.
        return ValueEquality.equal(null, null)
                && ValueEquality.equal(null, null)
                && ValueEquality.equal(null, null)
                && ValueEquality.equal(null, null)
                && ValueEquality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Fills a fixed nine-slot array with four FALSE and five null entries. Every call and
        // every instance therefore yields the same hash, which matches equals ignoring instance
        // state.
        Object[] values = new Object[9];
        Boolean unset = Boolean.FALSE;
        values[0] = unset;
        values[1] = unset;
        values[2] = null;
        values[3] = unset;
        values[4] = unset;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
