/*
 * Handles the HTTP response for an app icon by streaming its body into the file that AppIconLoader
 * reads, then runs onComplete.
 */
package app.shortcut

import android.content.Context
import log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class IconDownloadCallback(
	val onComplete: Runnable,
	val context: Context,
	val packageName: String
) : Callback {

	override fun onFailure(call: Call, e: IOException) {
		Logger.error(e)
	}

	override fun onResponse(call: Call, response: Response) {
		// A response that fails or has no body is logged and closed; nothing is written and
		// onComplete does not run. onFailure likewise only logs.
		if (!response.isSuccessful || response.body == null) {
			Logger.warn("load application link unexpected response code - ${response.code}, ${response.request.url}")
			response.body?.close()
			return
		}
		val httpIn = response.body?.byteStream()
		httpIn.use { input ->
			if (input != null) {
				val appIcon = File(context.filesDir, "app_$packageName.png")
				FileOutputStream(appIcon).use { fileOutput ->
					val buf = ByteArray(8 * 1024)
					var len: Int = input.read(buf)
					// Copies in 8 KB chunks until read returns -1. Both use blocks close their
					// streams even if a write throws.
					while (len >= 0) {
						fileOutput.write(buf, 0, len)
						len = input.read(buf)
					}
				}
			}
		}
		onComplete.run()
	}
}
