package app.location2;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Shared stateless instance; configure only sets mode 4.
 */
public final class MapZoomFourConfig implements MapReadyCallback {
   public static final MapZoomFourConfig INSTANCE = new MapZoomFourConfig();
   public static final MapZoomFourConfig instance = INSTANCE;

   @Override
   public final void configure(MapHost map) {
      map.setMapType(4);
   }
}
