package callbacks;

/** A Kotlin () -> Unit as the dialog button listeners take it. */
public interface Callback {
    void invoke();
}
