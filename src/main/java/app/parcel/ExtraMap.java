/*
 * Implements Extras as a public, mutable map from string keys to arbitrary values.
 */
package app.parcel;

import java.util.HashMap;

import extras.Extras;

@Deprecated
public final class ExtraMap implements Extras {
    public final HashMap<String, Object> values = new HashMap<>();
}
