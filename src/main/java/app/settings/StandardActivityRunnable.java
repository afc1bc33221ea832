/*
 * Calls refreshMenus on the held activity when run, so the refresh can be passed wherever a
 * Runnable is accepted.
 */
package app.settings;

import com.solvivex.toolkitx.core.activity.StandardActivity;

public final class StandardActivityRunnable implements Runnable {
    public final StandardActivity activity;

    public StandardActivityRunnable(StandardActivity standardActivity) {
        this.activity = standardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.refreshMenus();
    }
}
