// Stand-in for the Places SDK's Place (the Places SDK is not served here): a found place, carried
// in the search result intent, with the fields the search is asked for. The search stand-in finds
// no place, so nothing here makes one.
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place implements Parcelable {
    /**
     * Only three of the SDK's many fields are kept.
     */
    public enum Field { ID, ADDRESS, LAT_LNG }

    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
