package service

import android.content.Context

/** Where the application's service gets its data: the application context. */
class ServiceSource(val context: Context)
