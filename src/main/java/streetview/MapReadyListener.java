package streetview;

/** {@link OnMapReadyCallback} under another name. */
public interface MapReadyListener extends OnMapReadyCallback {
}
