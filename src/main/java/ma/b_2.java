package ma;

/** Joda-Time's DateTimeField under a short name. */
public interface b_2 {
}
