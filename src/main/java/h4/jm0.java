package h4;

/** A Play services ads value type under a short name. */
public interface jm0 {
}
