package app.location2;

import com.google.android.gms.maps.GoogleMap;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Shared stateless instance; configure only sets the terrain map type.
 */
public final class MapZoomThreeConfig implements MapReadyCallback {
   public static final MapZoomThreeConfig INSTANCE = new MapZoomThreeConfig();

   @Override
   public final void configure(MapHost map) {
      map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
   }
}
