package app.parcel;

/** A target that listener dispatches are handed to. */
public interface DispatchTarget {
}
