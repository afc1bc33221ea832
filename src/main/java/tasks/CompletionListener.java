package tasks;

/** Play services' OnCompleteListener: runs when a task completes. */
public interface CompletionListener {
    /**
     * Gets the task that has finished, whether it succeeded or failed.
     */
    void onComplete(AsyncResult task);
}
