package ma;

/** Joda-Time's DateTimeField under its shrunk name. */
public interface b_2 {
}
