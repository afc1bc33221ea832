package favorites

import androidx.lifecycle.viewModelScope
import app.map.ui.MainStateViewModel
import app.route2.Route
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import streetview.MapHost

/** A long press on the map saves a new point there; its id goes to [MainStateViewModel.lastUpdateTime]. */
class FavoriteLongClickListener(val viewModel: MainStateViewModel) : MapHost.OnMapLongClickListener {
    override fun onMapLongClick(latLng: LatLng) {
        // Runs on the IO dispatcher because insertRoute blocks on the database. The job is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val point = Route(time = System.currentTimeMillis(), type = "POINT", latitude = latLng.latitude, longitude = latLng.longitude)
            // postValue, not setValue, because this runs off the main thread.
            viewModel.lastUpdateTime.postValue(viewModel.repository.routeDao.insertRoute(point))
        }
    }
}
