package i3;

/** A Play services ads marker interface under a short name. */
public interface a_2 {
}
