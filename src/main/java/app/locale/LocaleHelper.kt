package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import androidx.preference.PreferenceManager

import java.util.Locale

/**
 * Localization
 */
object LocaleHelper {
    /** Creates a context with localized resources, for callers holding the context. */
    @JvmStatic
    fun wrapContext(context: Context): Context = context.wrapContext()

    /**
     * Creates a context with localized resources.
     * @param defaultLocale default language
     * @param defaultCountry default country code
     */
    fun Context.wrapContext(defaultLocale: String = Locale.getDefault().language,
                            defaultCountry: String = Locale.getDefault().country): Context {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // An empty or missing "language" preference means no override, so the context is returned
        // unchanged.
        if (prefs.getString("language", "")!!.isNotEmpty()) {
            // Non-default language is set: localize context also
            val lang = prefs.getString("language", defaultLocale)
            val country = prefs.getString("country", defaultCountry)
            // Country falls back to the given default only when the "country" preference is
            // absent.
            val locale = Locale(lang!!, country!!)
            // Also changes the JVM default locale, so later Locale.getDefault() calls see the
            // chosen language.
            Locale.setDefault(locale)
            val config = resources.configuration
            // Copies the configuration so the resources' own configuration is not modified.
            val localConfig = Configuration(config)
            localConfig.setLocale(locale)
            // Locale lists exist only on API 24 and above; older versions rely on setLocale alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                localConfig.setLocales(localeList)
            }
            return this.createConfigurationContext(localConfig)
        }
        // Default
        return this
    }
}
