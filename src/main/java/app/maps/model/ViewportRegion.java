package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

/** The part of the map the view shows (Play services' VisibleRegion). */
public final class ViewportRegion implements Parcelable {
    public final LatLngBounds latLngBounds;

    public ViewportRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        latLngBounds.writeToParcel(out, flags);
    }

    public static final Creator<ViewportRegion> CREATOR = new Creator<ViewportRegion>() {
        @Override
        public ViewportRegion createFromParcel(Parcel in) {
            return new ViewportRegion(LatLngBounds.CREATOR.createFromParcel(in));
        }

        @Override
        public ViewportRegion[] newArray(int size) {
            return new ViewportRegion[size];
        }
    };
}
