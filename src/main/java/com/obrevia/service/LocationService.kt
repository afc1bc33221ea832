/*
 * Abstract foreground service that, while started, asks the fused location provider for
 * high-accuracy fixes about once a second and passes each fix to a RouteViewModel. onCreate sets
 * up the client, the request, the callback and the notification channel. onStartCommand then
 * either handles the stop action or starts updates once, taking a partial wake lock and entering
 * the foreground. onDestroy removes the updates and releases the lock. Subclasses supply the
 * notification, its id, the channel prefix and a hook that runs before stopping.
 */
package com.obrevia.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import com.MpFish.ObreVia.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.route.RouteViewModel
import timber.log.Timber

abstract class LocationService : Service() {

    /**
     * Provides access to the Fused Location Provider API in Google Play services
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    lateinit var mLocationRequest: LocationRequest

    lateinit var mLocationCallback: LocationCallback

    lateinit var mNotificationManager: NotificationManager

    lateinit var appRepository: RouteViewModel

    /**
     * Read-only access to lateinit fields; reading them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val repository: RouteViewModel
        get() = appRepository

    val notificationManager: NotificationManager
        get() = mNotificationManager

    /**
     * Tracks the status of the location updates requests.
     */
    var requestingUpdates = false

    abstract fun onBeforeStop(intent: Intent)

    abstract fun createNotification(intent: Intent): Notification

    /**
     * Each fix is written on Dispatchers.IO in its own coroutine, so the main-thread callback does
     * not wait for the repository. Subclasses can override this to act on fixes first.
     */
    open fun onLocationUpdate(location: Location) {
        Timber.i("onLocationUpdate with new location: %s", location)
        GlobalScope.launch(Dispatchers.IO) {
            appRepository.updateLocation(location)
        }
    }

    override fun onCreate() {
        Timber.d("onCreate")
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The interval of 1000 ms is the rate asked for, and the fastest interval of 500 ms caps
        // how often fixes are delivered when other apps request them more often.
        mLocationRequest = LocationRequest().also {
            it.setInterval(1000)
            it.setFastestInterval(500)
            it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                Timber.d("getting location update")
                super.onLocationResult(locationResult)
                // Only the newest fix of a batched result is forwarded; earlier fixes in the same
                // result are dropped.
                onLocationUpdate(locationResult.lastLocation)
            }
        }
        appRepository = RouteViewModel(application)
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. The id comes from the subclass prefix, so
        // a prefix p gives "p_channel", and each subclass gets its own channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_title),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.apply {
                // High importance makes the notification prominent, and the null sound keeps it
                // silent.
                setSound(null, null)
            }
            mNotificationManager.createNotificationChannel(channel)
        }
        requestingUpdates = false
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("removing location updates")
        try {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
            // stopSelf runs only if removing the updates did not throw.
            stopSelf()
        } catch (unlikely: SecurityException) {
            Timber.e(unlikely, "Lost location permission. Could not remove updates. %s", unlikely.message)
        }
        // A service that stops itself (NavigationService without a target) never sees the stop
        // action, so the wake lock is released here too.
        wakeLock?.apply {
            if (isHeld) {
                release()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand with intent %s", intent)
        super.onStartCommand(intent, flags, startId)
        if (intent != null) {
            // The stop action is the only action handled; any other intent, or a null one, falls
            // through to starting updates.
            when (intent.action) {
                "LocationService.stop" -> {
                    Timber.d("onStartCommand with stopping service action")
                    onBeforeStop(intent)
                    // A stop action sent with startForegroundService may reach a service that is not
                    // running yet; it must enter the foreground before it stops.
                    startForeground(getNotificationId(), createNotification(intent))
                    try {
                        wakeLock?.apply {
                            if (isHeld) {
                                release()
                            }
                        }
                        stopForeground(true)
                        stopSelf()
                    } catch (e: Exception) {
                        Timber.d("Service stopped without being started: ${e.message}")
                    }
                    // These run even when the try block threw, and they repeat the stop when it
                    // did not.
                    stopForeground(true)
                    stopSelf()
                    return START_STICKY
                }
            }
        }

        // A repeated start returns here without renewing the wake lock or the notification.
        if (requestingUpdates) {
            // Already started
            return START_NOT_STICKY
        }

        Timber.i("requesting location updates")
        try {
            // onStartCommand runs on the main thread, so myLooper is not null and callbacks arrive
            // on the main thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
            // Set only on success; after a SecurityException it stays false, so the next start
            // command tries to request updates again.
            requestingUpdates = true
        } catch (unlikely: SecurityException) {
            Timber.e(unlikely, "Lost location permission. Could not remove updates. %s", unlikely.message)
        }

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running with the screen off; it is acquired with no
        // timeout and released by the stop action, by the next start or in onDestroy.
        wakeLock?.apply { if (isHeld) release() }
        wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EndlessService::lock").apply {
                acquire()
            }

        // The intent is null when the system restarts the service after it was killed;
        // createNotification then gets an empty Intent.
        val notification = createNotification(intent ?: Intent())
        startForeground(getNotificationId(), notification)

        return START_STICKY
    }

    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * The same id is used for every startForeground call here, so each call updates one
     * notification.
     */
    abstract fun getNotificationId(): Int
    abstract fun getChannelPrefix(): String

    internal val channelId: String
        get() = "${getChannelPrefix()}_channel"
}
