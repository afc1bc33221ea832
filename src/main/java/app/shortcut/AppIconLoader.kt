/*
 * Loads a cached app icon from the app's private files directory. IconDownloadCallback writes that
 * same file, named by getIconFile from the package name, and this code reads it back as a
 * drawable.
 */
package app.shortcut

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File

object AppIconLoader {

    fun getAppIcon(context: Context, packageName: String): Drawable? {
        // Returns null when no regular file exists at that path yet, so nothing is decoded.
        if (!getIconFile(context, packageName).isFile) {
            return null
        }
        val bitmap = BitmapFactory.decodeFile(getIconFile(context, packageName).absolutePath)
        return BitmapDrawable(context.resources, bitmap)
    }

    fun getIconFile(context: Context, packageName: String): File {
        return File(context.filesDir, "app_$packageName.png")
    }
}
