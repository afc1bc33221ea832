/*
 * Dialog button listener that runs the onDeny action on each click, ignoring which dialog or
 * button fired.
 */
package app.locale;

import android.content.DialogInterface;

import util.Checks;

public final class DenyClickListener implements DialogInterface.OnClickListener {

    public final Runnable onDeny;

    public DenyClickListener(Runnable onDeny) {
        this.onDeny = onDeny;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Runnable onDeny = this.onDeny;
        Checks.checkParameterNotNull(onDeny, "$onDeny");
        onDeny.run();
    }
}
