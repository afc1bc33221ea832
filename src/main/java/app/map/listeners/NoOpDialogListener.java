package app.map.listeners;

import android.content.DialogInterface;

/**
 * Dialog positive/negative no-op listener.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Shared stateless instance; reuse it instead of creating new listeners.
	 */
	public static final NoOpDialogListener instance = new NoOpDialogListener();

	/**
	 * Closes the dialog without any further action.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do here
	}
}
