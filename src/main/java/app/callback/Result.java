package app.callback;

/** Play services' Result: the outcome of an API call. */
public interface Result {
}
