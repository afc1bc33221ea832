package app.location2;

import com.google.android.gms.maps.GoogleMap;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Shared stateless instance; configure only sets the normal map type.
 */
public final class MapZoomOneConfig implements MapReadyCallback {
   public static final MapZoomOneConfig INSTANCE = new MapZoomOneConfig();

   @Override
   public final void configure(MapHost map) {
      map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
   }
}
