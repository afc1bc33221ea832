/*
 * Turns each route update into a one-line summary of travel time and distance and publishes it
 * through the view model's pointName LiveData. A null route leaves the summary unchanged.
 */
package app.map.ui;

import android.app.Application;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.MpFish.ObreVia.R;

import util.Checks;

import java.util.Locale;

import app.route2.Route;

public final class RouteSummaryObserver implements Observer<Route> {

    public final MainStateViewModel viewModel;

    public final Application application;

    public RouteSummaryObserver(MainStateViewModel mainStateViewModel, Application application) {
        this.viewModel = mainStateViewModel;
        this.application = application;
    }

    @Override
    public void onChanged(Route route) {
        Route changedRoute = route;
        MainStateViewModel mainStateViewModel = this.viewModel;
        Application application = this.application;
        Checks.checkNotNull(mainStateViewModel, "this$0");
        Checks.checkNotNull(application, "$application");
        if (changedRoute != null) {
            // duration is in milliseconds here and is cut to whole seconds. For example, 3,725,000
            // becomes 3725, shown as 1:02:05: hours, then zero-padded minutes and seconds.
            long seconds = changedRoute.duration / 1000;
            MutableLiveData<String> summary = mainStateViewModel.pointName;
            Locale locale = Locale.getDefault();
            long secondsPerHour = 3600;
            double distance = changedRoute.distance;
            String string = application.getString(R.string.length_abbr_m);
            Checks.checkNotNullExpressionValue(string, "application.getString(R.string.length_abbr_m)");
            // Distance formatting is handed to formatToUnit with two unit descriptions, one with
            // the localized metre abbreviation and one with "km". Each gives a format pattern and
            // two scale numbers.
            String formatDistance = FormatToUnitKt.formatToUnit(distance, new Object[]{string, "%.1f", 1000.0d, 1.0d}, new Object[]{"km", "%.0f", 1000000.0d, 1000.0d});
            // The text uses the device's default locale and is stored with setValue, so this must
            // run on the main thread.
            summary.setValue(String.format(locale, "⌚ %d:%02d:%02d, 📏 %s", seconds / secondsPerHour, (seconds % secondsPerHour) / 60, seconds % 60, formatDistance));
        }
    }
}
