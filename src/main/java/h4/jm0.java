package h4;

/** A Play services ads value type under its shrunk name. */
public interface jm0 {
}
