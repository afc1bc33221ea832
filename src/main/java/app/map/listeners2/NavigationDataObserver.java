/*
 * Observer, used through one shared instance, that only logs each navigation data update at info
 * level using its string form.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.map.ui.NavigationData;
import logging.Logger;

public final class NavigationDataObserver implements Observer {
    public static final NavigationDataObserver INSTANCE = new NavigationDataObserver();

    @Override
    public final void onChanged(Object obj) {
        NavigationData navigationData = (NavigationData) obj;
        Logger.log.info("update navigation data - " + navigationData);
    }
}
