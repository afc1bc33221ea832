package model;

import android.os.Parcel;
import android.os.Parcelable;

/** Where a street view panorama may come from (Play services' StreetViewSource). */
public final class PanoramaSource implements Parcelable {
    public final int type;

    public PanoramaSource(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
    }

    public static final Creator<PanoramaSource> CREATOR = new Creator<PanoramaSource>() {
        @Override
        public PanoramaSource createFromParcel(Parcel in) {
            return new PanoramaSource(in.readInt());
        }

        @Override
        public PanoramaSource[] newArray(int size) {
            return new PanoramaSource[size];
        }
    };
}
