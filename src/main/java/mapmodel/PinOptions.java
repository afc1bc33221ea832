package mapmodel;

import com.google.android.gms.maps.model.MarkerOptions;

/** {@link MarkerOptions} under the name the measure map uses. */
public final class PinOptions extends MarkerOptions {
}
