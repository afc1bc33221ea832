package app.map.ui;

import streetview.MapHost;

/**
 * Camera-move listener that holds the state view model.
 */
public final class ViewModelListener implements MapHost.OnCameraMoveListener {

    public final MainStateViewModel viewModel;

    public ViewModelListener(MainStateViewModel mainStateViewModel) {
        this.viewModel = mainStateViewModel;
    }

    /** A reason of 1 (a gesture) turns tracking off; every other reason leaves tracking unchanged. */
    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == 1) {
            viewModel.trackingEnabled.setValue(Boolean.FALSE);
        }
    }
}
