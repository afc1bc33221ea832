package h6;

/** Firebase components' ComponentFactory under a short name: a(container) creates the component. */
public interface f_2 {
    /**
     * Builds the component from what the container holds and returns it untyped.
     */
    Object a(d_2 container);
}
