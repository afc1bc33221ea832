/*
 * Observer with two modes chosen by type. Mode 0 watches a Route for MainActivity: a non-null
 * route keeps the screen on and starts NavigationService as a foreground service, and null does
 * nothing. Any other mode watches a Boolean for MainStateViewModel: TRUE calls refreshState, while
 * FALSE or null posts Unit to stopEvent.
 */
package app.map.listeners2;

import android.content.Intent;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.obrevia.MainActivity;
import com.obrevia.service.NavigationService;

import app.map.ui.MainStateViewModel;
import app.route2.Route;
import compat.ServiceStarter;
import logging.Logger;
import runtime.Checks;

public final class MainStateObserver implements Observer {
    public final int type;
    public final Object target;

    public MainStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Route route = (Route) obj;
                Checks.checkNotNullParameter(mainActivity, "this$0");
                // A null route neither clears the keep-screen-on flag nor stops the service.
                if (route != null) {
                    // keep the screen on while navigating
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Logger.log.info("start navigation service");
                    ServiceStarter.startForeground(mainActivity, new Intent(mainActivity,
                            NavigationService.class));
                    return;
                }
                return;
            default:
                MainStateViewModel mainStateViewModel = (MainStateViewModel) target;
                Boolean bool = (Boolean) obj;
                Checks.checkNotNullParameter(mainStateViewModel, "this$0");
                // A null value falls to the else branch, the same as FALSE.
                if (Checks.areEqual(bool, Boolean.TRUE)) {
                    mainStateViewModel.refreshState();
                    return;
                } else {
                    mainStateViewModel.stopEvent.postValue(kotlin.Unit.INSTANCE);
                    return;
                }
        }
    }
}
