/*
 * Rebuilds a StreetViewPanoramaOptions from a SafeParcel-encoded Parcel. It reads the object
 * header to find where the object ends, reads field headers up to that position, fills locals by
 * field id, then checks the end and calls the constructor. Fields absent from the parcel keep
 * their defaults: null for objects and 0 for the byte flags.
 */
package streetview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position just past this object; the loop must stop there, and
        // ensureAtEnd confirms it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String panoramaId = null;
        LatLng latLng = null;
        Integer radius = null;
        StreetViewSource panoramaSource = null;
        byte userNavigationEnabled = 0;
        byte zoomGesturesEnabled = 0;
        byte panningGesturesEnabled = 0;
        byte streetNamesEnabled = 0;
        byte useViewLifecycleInFragment = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the full
            // header is still passed on so each reader can find the field's size. For example, a
            // header whose low bits are 5 selects radius.
            switch ((char) header) {
                case 2:
                    streetViewPanoramaCamera = SafeParcelReader.createParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    panoramaId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    radius = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 6:
                    userNavigationEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    zoomGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    panningGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    streetNamesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    panoramaSource = SafeParcelReader.createParcelable(parcel, header, StreetViewSource.CREATOR);
                    break;
                // Ids without a case, including 1, are skipped by their size, so fields this
                // reader does not know do not break parsing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, panoramaId, latLng, radius, userNavigationEnabled, zoomGesturesEnabled, panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment, panoramaSource);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaOptions[size];
    }
}
