package tasks;

/** Play services' Task as a completed result. */
public interface AsyncResult {
}
