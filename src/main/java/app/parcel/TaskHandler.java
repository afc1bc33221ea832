package app.parcel;

/** A callback of a task's outcome. */
public interface TaskHandler {
}
