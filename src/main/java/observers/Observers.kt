package observers

import androidx.lifecycle.Observer
import timber.log.Timber

/** Observers that need no screen. */
object Observers {
    /** Logs the title of the file picked for import. */
    @JvmField
    val titleObserver = Observer<String?> { title -> Timber.d("import file title - %s", title) }
}
