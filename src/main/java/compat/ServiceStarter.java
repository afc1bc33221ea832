package compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** {@link ContextCompat#startForegroundService} under the name the navigation observer uses. */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startForeground(Context context, Intent intent) {
        // From API 26 on, the started service must call startForeground promptly or the system
        // stops it.
        ContextCompat.startForegroundService(context, intent);
    }
}
