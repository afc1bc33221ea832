package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Dialogs the app shows from more than one screen. */
object DialogUtils {
    /** Explains something and lets the user go on or not. */
    @JvmStatic
    fun showDialog(activity: Activity, message: String, onOk: () -> Unit, onCancel: () -> Unit) {
        // Back and outside taps do not dismiss the dialog; only the two buttons do, and each calls
        // its own callback.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setCancelable(false)
            .show()
    }
}
