package mapmodel;

import com.google.android.gms.maps.model.SquareCap;

/** {@link SquareCap} under the name the main map uses. */
public final class SquareLineCap extends SquareCap {
}
