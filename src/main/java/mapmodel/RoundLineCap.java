package mapmodel;

import com.google.android.gms.maps.model.RoundCap;

/** {@link RoundCap} under the name the main map uses. */
public final class RoundLineCap extends RoundCap {
}
