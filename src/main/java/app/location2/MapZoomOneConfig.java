package app.location2;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Shared stateless instance; configure only sets mode 1.
 */
public final class MapZoomOneConfig implements MapReadyCallback {
   public static final MapZoomOneConfig INSTANCE = new MapZoomOneConfig();
   public static final MapZoomOneConfig instance = INSTANCE;

   @Override
   public final void configure(MapHost map) {
      map.setMapType(1);
   }
}
