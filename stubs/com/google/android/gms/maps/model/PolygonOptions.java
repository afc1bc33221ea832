// Stand-in for the Google Maps SDK's PolygonOptions (Play services maps is not served here): the
// options of a polygon; the app draws none.
package com.google.android.gms.maps.model;

/**
 * Holds no options, unlike the SDK's class.
 */
public final class PolygonOptions {
}
