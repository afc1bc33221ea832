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
}
