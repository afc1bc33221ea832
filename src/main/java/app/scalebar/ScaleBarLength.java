package app.scalebar;

/**
 * Immutable class that encapsulates scale bar data.
 */
public class ScaleBarLength {

    /**
     * label names the distance that a bar of length pixels covers.
     */
    public final String label;
    public final float length;

    /**
     * @param label The text label
     * @param length Length in pixel units
     */
    public ScaleBarLength(String label, float length) {
        this.label = label;
        this.length = length;
    }
}
