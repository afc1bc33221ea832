/*
 * Dialog button handler for declining the rate prompt: it turns off the show-dialog flag, then
 * reports the button.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DeclineClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final RateDialogListener listener;

    public DeclineClickListener(Context context, RateDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor edit = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        edit.putBoolean("android_rate_is_agree_show_dialog", false);
        // apply writes the preference asynchronously, so the listener may run before the write
        // reaches disk.
        edit.apply();
        // The listener is optional and receives the pressed button id.
        if (listener != null) {
            listener.onChoice(which);
        }
    }
}
