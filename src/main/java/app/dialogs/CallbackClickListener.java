/*
 * Dialog button listener that runs the stored callback on every click, whatever the dialog or
 * button index.
 */
package app.dialogs;

import android.content.DialogInterface;

import callbacks.Callback;
import util.Checks;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final Callback callback;

    public CallbackClickListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Checks.checkParameterNotNull(callback, "$callback");
        callback.invoke();
    }

}
