package com.obrevia.action.details

import android.net.Uri

/** The store page of the app [base], with a referrer when [utm_source] is given. */
fun get_utm_url(base: String, utm_source: String): String {
    val uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
    uri.appendQueryParameter("id", base)
    if (utm_source.isNotEmpty()) {
        // The whole referrer is one query value, so Uri encodes its '&' and '=' inside it.
        uri.appendQueryParameter("referrer", "utm_source=$utm_source&utm_medium=apps")
    }
    return uri.build().toString()
}
