/*
 * Dialog button listener that runs the onAllow action on each click; the dialog and button index
 * are ignored.
 */
package app.locale;

import android.content.DialogInterface;

import util.Checks;

public final class AllowClickListener implements DialogInterface.OnClickListener {

    public final Runnable onAllow;

    public AllowClickListener(Runnable onAllow) {
        this.onAllow = onAllow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Read into a local so the check and the run use the same reference.
        Runnable onAllow = this.onAllow;
        Checks.checkParameterNotNull(onAllow, "$onAllow");
        onAllow.run();
    }

}
