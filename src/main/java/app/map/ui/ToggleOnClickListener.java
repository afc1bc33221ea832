/*
 * On any marker click, sets the view model's loading flag to true. postValue queues the change for
 * the main thread, so this may be called from any thread; the method always returns false.
 */
package app.map.ui;

import util.Checks;

import streetview.MapHost;

public final class ToggleOnClickListener implements MapHost.OnMarkerClickListener {

    public final MainStateViewModel viewModel;

    public ToggleOnClickListener(MainStateViewModel mainStateViewModel) {
        this.viewModel = mainStateViewModel;
    }

    @Override
    public final boolean onMarkerClick() {
        MainStateViewModel mainStateViewModel = this.viewModel;
        Checks.checkNotNull(mainStateViewModel, "$viewModel");
        mainStateViewModel.getLoading().postValue(Boolean.TRUE);
        return false;
    }
}
