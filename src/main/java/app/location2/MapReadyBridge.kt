package app.location2

import android.webkit.JavascriptInterface
import logging.Logger

/** The object the web map page reaches as `Android`: it tells when the map is ready. */
class MapReadyBridge(val listener: Runnable?) {
    /**
     * The page calls this on a WebView thread, so the listener runs there too.
     */
    @JavascriptInterface
    fun onMapReady() {
        Logger.log("web map is ready")
        listener?.run()
    }
}
