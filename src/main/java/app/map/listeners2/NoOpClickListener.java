package app.map.listeners2;

import android.content.DialogInterface;

/**
 * Shared handler for dialog buttons that only dismiss.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // nothing to do, the dialog closes by itself
    }
}
