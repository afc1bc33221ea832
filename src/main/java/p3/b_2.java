package p3;

/** A Play services ads marker interface under its shrunk name. */
public interface b_2 {
}
