package mediation;

/** Play services ads' mediation listener of a custom event adapter. */
public interface AdapterListener {
}
