/*
 * Dialog button handler for postponing the rate prompt. It records the current time under the
 * remind key and then reports the button to an optional listener.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Date;

public final class RemindLaterClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final RateDialogListener listener;

    public RemindLaterClickListener(Context context, RateDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor edit = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        // The old value is removed first, then replaced in the same edit with the current time in
        // epoch milliseconds.
        edit.remove("android_rate_remind_interval");
        edit.putLong("android_rate_remind_interval", new Date().getTime());
        edit.apply();
        // The listener is optional and receives the pressed button id.
        if (listener != null) {
            listener.onChoice(which);
        }
    }
}
