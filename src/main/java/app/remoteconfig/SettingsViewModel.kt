/*
 * Gives screens the settings map from the shared RemoteSettings instance; loading starts true and
 * this class never changes it.
 */
package app.remoteconfig

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SettingsViewModel(
    application: Application
) : AndroidViewModel(application) {
    val settings: LiveData<Map<String, String>>
    val loading: LiveData<Boolean> = MutableLiveData(true)

    init {
        settings = RemoteSettings.getInstance(application).settings
    }
}
