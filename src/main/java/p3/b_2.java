package p3;

/** A Play services ads marker interface under a short name. */
public interface b_2 {
}
