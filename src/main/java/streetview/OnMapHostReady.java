package streetview;

/** {@link OnMapReadyCallback} under another name. */
public interface OnMapHostReady extends OnMapReadyCallback {
}
