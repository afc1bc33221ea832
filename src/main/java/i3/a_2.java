package i3;

/** A Play services ads marker interface under its shrunk name. */
public interface a_2 {
}
