/*
 * Map-ready callback that applies a map type chosen at construction. The stored Integer must be
 * non-null by the time the map is ready.
 */
package app.map.listeners2;

import runtime.Checks;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MeasureMapTypeCallback implements MapReadyCallback {
    public final Integer mapType;

    public MeasureMapTypeCallback(Integer num) {
        this.mapType = num;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        Integer num = this.mapType;
        Checks.checkNotNullParameter(mapHost, "map");
        Checks.checkNotNullExpressionValue(num, "it");
        mapHost.setMapType(num);
    }
}
