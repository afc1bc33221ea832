package tasks;

/** Play services' Task: the outcome of an asynchronous operation. */
public interface Task<T> {
    boolean isSuccessful();

    /**
     * The failure, if any; read it when isSuccessful is false.
     */
    Exception getException();
}
