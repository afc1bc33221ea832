package tasks;

/** Play services' TaskCompletionSource: a task completed by hand with a result or an exception. */
public class TaskCompletionSource<T> implements Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * Each setter marks the task complete and sets only its own field, leaving the other as it
     * was.
     */
    public synchronized void setResult(T result) {
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // Once setException stores an exception, a later setResult never makes the task
        // successful.
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
