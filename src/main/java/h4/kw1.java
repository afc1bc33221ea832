package h4;

/** Play services ads' future under a short name: here one that is already done with its value. */
public class kw1 {
    /**
     * Set at construction and never changed, so the future is already complete.
     */
    public final Object value;

    public kw1(Object value) {
        this.value = value;
    }
}
