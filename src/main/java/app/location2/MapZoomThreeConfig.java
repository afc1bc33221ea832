package app.location2;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Shared stateless instance; configure only sets mode 3.
 */
public final class MapZoomThreeConfig implements MapReadyCallback {
   public static final MapZoomThreeConfig INSTANCE = new MapZoomThreeConfig();
   public static final MapZoomThreeConfig instance = INSTANCE;

   @Override
   public final void configure(MapHost map) {
      map.setMapType(3);
   }
}
