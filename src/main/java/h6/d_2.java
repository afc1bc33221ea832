package h6;

/** Firebase components' ComponentContainer under its shrunk name. */
public interface d_2 {
}
