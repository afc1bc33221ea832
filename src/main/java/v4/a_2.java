package v4;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Play services measurement's AppMeasurementSdk under a short name: a(listener) registers an event listener. */
public class a_2 {
    /**
     * Copy-on-write, so listeners can be read while another thread adds one.
     */
    public final List<a_3> listeners = new CopyOnWriteArrayList<>();

    /**
     * A listener added twice is held twice.
     */
    public void a(a_3 listener) {
        listeners.add(listener);
    }

    /** The SDK's OnEventListener: a(origin, name, params, timestamp) receives each logged event. */
    public interface a_3 {
        void a(String origin, String name, Bundle params, long timestamp);
    }
}
