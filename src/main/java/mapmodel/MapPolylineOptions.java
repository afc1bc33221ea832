package mapmodel;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PolylineOptions;

/** {@link PolylineOptions} with its end caps, as the main map sets them. */
public class MapPolylineOptions extends PolylineOptions {
    public Cap startCap;
    public Cap endCap;
}
