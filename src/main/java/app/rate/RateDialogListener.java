package app.rate;

/**
 * Receives the id of the rate dialog button that was pressed.
 */
public interface RateDialogListener {

    void onChoice(int i);
}
