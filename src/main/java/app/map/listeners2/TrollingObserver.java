/*
 * LiveData observer with two jobs chosen by kind. Kind 0 reacts to the trolling switch by keeping
 * the screen on and starting TrollingService as a foreground service. Any other kind recomputes
 * the distance between the target and the current location.
 */
package app.map.listeners2;

import android.content.Intent;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import app.map.ui.MainStateViewModel;
import app.util.ContextHelper;
import com.obrevia.MainActivity;
import com.obrevia.service.TrollingService;

import java.util.Objects;

public final class TrollingObserver implements Observer {
    public final int kind;
    public final Object value;

    public TrollingObserver(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.value;
                    Boolean enabled = (Boolean) t;
                    // Throws NullPointerException early when the path view model is missing.
                    Objects.requireNonNull(activity.getPathViewModel());
                    Logger.log.info("starting trolling service with " + enabled);
                    // Only an explicit TRUE starts the service; false and null both take the else
                    // branch, which only clears the keep-screen-on flag.
                    if (Objects.equals(enabled, Boolean.TRUE)) {
                        // keep the screen on while trolling
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        ContextHelper.startForegroundService(activity, new Intent(activity, TrollingService.class));
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    return;
                }
            default:
                {
                    MainStateViewModel stateViewModel = (MainStateViewModel) this.value;
                    // The emitted value is ignored; postValue lets the distance be published from
                    // any thread.
                    stateViewModel.distance.postValue(stateViewModel.calculateDistance(stateViewModel.target.getValue(), stateViewModel.location.getValue()));
                    return;
                }
        }
    }
}
