package h6;

/** Firebase components' ComponentContainer under a short name. */
public interface d_2 {
}
