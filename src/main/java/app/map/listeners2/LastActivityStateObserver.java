/*
 * Observer that logs the main view model's last activity state at debug level whenever it fires.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.obrevia.MainActivity;

import logging.Logger;
import runtime.Checks;

public final class LastActivityStateObserver implements Observer {
    public final MainActivity activity;

    public LastActivityStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Checks.checkNotNullParameter(mainActivity, "this$0");
        // Reads the state back from the view model and ignores the value passed to onChanged.
        Logger.log.debug("last lastActivityState "
                + mainActivity.getMainViewModel().getLastActivityState().getValue());
    }
}
