package tasks;

/** Play services' TaskCompletionSource as a pending request's source. */
public interface ResultSource {
}
