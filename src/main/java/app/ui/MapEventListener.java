package app.ui;

import android.app.Activity;

import streetview.MapHost;

/**
 * Map-loaded callback of a map screen, holding the screen; nothing needs doing once its map has
 * loaded.
 */
public final class MapEventListener implements MapHost.OnPanoramaLoadedListener {

    public final Activity activity;

    public MapEventListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
    }
}
