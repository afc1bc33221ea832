package tasks;

/** Play services' Continuation: runs on a completed task. */
public interface Continuation<T, R> {
    /**
     * Runs on the finished task, successful or failed, and may throw.
     */
    R then(Task<T> task) throws Exception;
}
