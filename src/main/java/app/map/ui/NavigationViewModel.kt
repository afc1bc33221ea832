/*
 * Exposes a URI, a title and a visibility flag as LiveData for a navigation view, and keeps the
 * route DAO and a private preferences file.
 */
package app.map.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obrevia.database.AppDatabase

class NavigationViewModel(app: Application) : AndroidViewModel(app) {

	val uri = MutableLiveData<Uri>()
	@JvmField val title = MutableLiveData<String>()
	@JvmField val visible = MutableLiveData<Boolean>()

	private val db = AppDatabase.getInstance(app)
	/**
	 * Throws a NullPointerException if no database instance is returned.
	 */
	private val routeDao = db?.routeDao!!
	private val preferences = app.getSharedPreferences("trolling", Context.MODE_PRIVATE)

	init {
		// Observers first see the view as hidden.
		visible.value = false
	}

}
