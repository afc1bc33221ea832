package compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Activity calls of androidx.core under the name the screens use. */
object ActivityHelper {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
