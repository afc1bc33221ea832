/*
 * Shared stateless listener for buttons such as Cancel, where a click only needs to close the
 * dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    /**
     * Second name for the same object as INSTANCE.
     */
    public static final NoOpClickListener instance = INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
