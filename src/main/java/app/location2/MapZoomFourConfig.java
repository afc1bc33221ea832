package app.location2;

import com.google.android.gms.maps.GoogleMap;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Shared stateless instance; configure only sets the satellite (hybrid) map type.
 */
public final class MapZoomFourConfig implements MapReadyCallback {
   public static final MapZoomFourConfig INSTANCE = new MapZoomFourConfig();

   @Override
   public final void configure(MapHost map) {
      map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
   }
}
