package markers;

import com.google.android.gms.maps.model.MarkerOptions;

/** {@link MarkerOptions} under the name the location picker uses. */
public final class MarkerSpec extends MarkerOptions {
}
