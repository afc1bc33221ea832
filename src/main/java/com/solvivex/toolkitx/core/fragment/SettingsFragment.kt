/*
 * Builds the settings screen from an XML preference resource, attaches a click handler to each
 * known key, and hides entries that do not apply. onCreatePreferences fills the screen and
 * registers a language listener, which onDestroy later removes. onViewCreated observes purchases
 * and products from a view model shared with the activity, for logging and for observer objects
 * built around this fragment. The applications category is rebuilt from a filtered chooser list,
 * and its icons come from resources or from PNG files cached in app storage. A preference whose
 * class has a registered dialog type opens that dialog instead of the default one.
 */
package com.solvivex.toolkitx.core.fragment

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.MpFish.ObreVia.R
import com.solvivex.toolkitx.core.activity.SettingsActivity
import util.AppInfo
import app.launch.AppLauncher
import app.shortcut.ChooserFilter
import app.billing.BillingViewModel
import app.locale.LocaleChangeListener
import app.ui.InAppAdsClickListener
import app.ui.listeners.AppVersionClickListener
import app.ui.listeners.ContentLiveDataObserver
import app.ui.listeners.LiveDataObserver
import app.ui.listeners.NotificationSettingsClickListener
import app.ui.listeners.PaidVersionClickListener
import app.ui.listeners.RateClickListener
import app.ui.listeners.ShareClickListener
import androidx.lifecycle.Observer
import app.billing2.LocalProduct
import app.billing2.LocalPurchase
import app.remoteconfig.RemoteSettings
import privacy.PrivacyClickListener
import logging.Logger
import java.io.File
import java.util.Locale

class SettingsFragment : PreferenceFragmentCompat() {

    // Shared with the hosting activity and created by its default factory
    val viewModel: BillingViewModel by activityViewModels()

    /**
     * Assigned in onCreatePreferences and read again in onDestroy, so onDestroy depends on
     * onCreatePreferences having run first.
     */
    lateinit var languageChangeListener: SharedPreferences.OnSharedPreferenceChangeListener

    override fun onDisplayPreferenceDialog(preference: Preference) {
        val fragmentManager = parentFragmentManager
        val dialogClasses = RemoteSettings.preferenceTypes
        // Preferences with a registered dialog class get that dialog instead of the default one
        if (dialogClasses.containsKey(preference.javaClass)) {
            // Creates the registered dialog through newInstance; the cast throws a
            // ClassCastException if the result is not a PreferenceDialogFragmentCompat.
            val dialog = dialogClasses[preference.javaClass]!!.newInstance() as PreferenceDialogFragmentCompat
            val arguments = Bundle(1)
            // PreferenceDialogFragmentCompat reads its "key" argument to find the preference it
            // edits.
            arguments.putString("key", preference.key)
            dialog.arguments = arguments
            // The target fragment lets the dialog look that preference up through this fragment,
            // and the return keeps the default dialog from also opening.
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "SettingsDialog")
            return
        }

        // Only a SettingsActivity host gets this log line; other hosts skip it.
        if (requireActivity() is SettingsActivity) {
            (requireActivity() as SettingsActivity).logger.log("settings fragment is displaying dialog")
        }
        super.onDisplayPreferenceDialog(preference)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // OnLanguageChangeListener
        languageChangeListener = LocaleChangeListener(requireActivity())

        // Registration happens unless the launching intent sets this extra to false; a missing
        // extra counts as true.
        if (requireActivity().intent.getBooleanExtra(
                "OnLanguageChangeListener", true
            )
        ) {
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .registerOnSharedPreferenceChangeListener(languageChangeListener)
        }

        // version preference
        setupVersionPreference()

        // application list preference
        val category = findPreference("applications") as PreferenceCategory?
        if (category != null) {
            category.setupApplicationsList()
        }

        // "share" action preference
        val share = findPreference("share") as Preference?
        if (share != null) {
            share.onPreferenceClickListener = ShareClickListener(this)
        }

        // "rate" action preference
        val rate = findPreference("rate") as Preference?
        if (rate != null) {
            rate.onPreferenceClickListener = RateClickListener(this)
        }

        // "privacy" action preference
        val privacy = findPreference("privacy") as Preference?
        if (privacy != null) {
            privacy.onPreferenceClickListener = PrivacyClickListener(this)
        }

        // listener when click on app version
        val version = findPreference("version") as Preference?
        if (version != null) {
            version.onPreferenceClickListener = AppVersionClickListener(this)
        }

        // hide notification pref prior to android 8.0
        val channelsPref = findPreference("sound") as Preference?
        if (channelsPref != null) channelsPref.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        // The click listener is set even on releases where the preference above was hidden.
        if (channelsPref != null) channelsPref.onPreferenceClickListener = NotificationSettingsClickListener(this)

        // hide paid version link if no paid package defined
        val storeLink = findPreference<Preference>("ads_store")
        if (storeLink != null) {
            val pkg = getString(R.string.app_package_paid)
            // An empty paid package string hides the link, though the click listener below is
            // still attached.
            storeLink.isVisible = pkg.isNotEmpty()
            storeLink.onPreferenceClickListener = PaidVersionClickListener(this)
        }

        // "ads_inapp" preference
        val inappAds = findPreference<Preference>("ads_inapp")
        if (inappAds != null) {
            inappAds.onPreferenceClickListener = InAppAdsClickListener(this)
        }

        if (requireActivity() is SettingsActivity) {
            (requireActivity() as SettingsActivity).logger.log("settings fragment is creating")
        }
    }

    override fun onDestroy() {
        // The language listener lives as long as the fragment that registered it.
        PreferenceManager.getDefaultSharedPreferences(requireActivity())
            .unregisterOnSharedPreferenceChangeListener(languageChangeListener)
        super.onDestroy()
    }

    /**
     * Rebuilds the category from scratch: removeAll drops entries from any earlier call, and then
     * each chooser item that is allowed for this package and passes its visibility check becomes a
     * preference that launches the intent AppLauncher resolves for it.
     */
    private fun PreferenceCategory.setupApplicationsList() {
        val context = requireActivity()
        val packageName = context.packageName
        // Entries are matched against the package name without the ".debug" suffix
        val basePackageName = packageName.replace(".debug", "")
        removeAll()
        val entries = ChooserFilter.items.filter {
            ChooserFilter.isChooserAllowed(it.packageName, basePackageName)
        }
        for (entry in entries) {
            // A visibility resource, when present, decides alone; for example, a resource value of
            // false hides the entry even if isVisible is true, and isVisible counts only when
            // there is no resource.
            if (entry.visibilityResId != null && context.resources.getBoolean(entry.visibilityResId) ||
                entry.visibilityResId == null && entry.isVisible
            ) {
                var iconDrawable: BitmapDrawable? = null
                val preference = Preference(context)
                preference.intent = AppLauncher.resolveIntent(context, entry.packageName, null)
                if (entry.titleResId != null) {
                    preference.setTitle(entry.titleResId)
                } else {
                    preference.title = entry.title
                }
                if (entry.iconResId != null) {
                    preference.setIcon(entry.iconResId)
                } else {
                    // Icon
                    val iconPath = File(context.filesDir, "app_" + entry.packageName + ".png")
                    if (iconPath.isFile) {
                        val iconBitmap = BitmapFactory.decodeFile(iconPath.absolutePath)
                        iconDrawable = BitmapDrawable(context.resources, iconBitmap)
                    }
                    // When no cached file exists, iconDrawable is still null, so the preference
                    // has no icon.
                    preference.icon = iconDrawable
                }
                // Reserved icon space keeps titles aligned whether or not an icon was set.
                preference.isIconSpaceReserved = true
                addPreference(preference)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent divider with zero height removes the visible separators between rows.
        setDivider(ColorDrawable(Color.TRANSPARENT))
        setDividerHeight(0)

        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are added
        // again when the view is recreated.
        viewModel.purchases.observe(
            viewLifecycleOwner,
            object : Observer<List<LocalPurchase>> { override fun onChanged(purchaseInfos: List<LocalPurchase>) {
                // Observe billing purchases
                if (purchaseInfos.isEmpty()) {
                    Logger.instance.log("L:purchaseInfo Clear purchase infos")
                } else {
                    purchaseInfos.forEach { purchaseInfo ->
                        Logger.instance.log("L:purchaseInfo Purchase Info: $purchaseInfo")
                    }
                    Logger.instance.log("L:purchaseInfo Clear purchase infos")
                }

            } }
        )

        viewModel.products.observe(
            viewLifecycleOwner,
            object : Observer<List<LocalProduct>> { override fun onChanged(productInfos: List<LocalProduct>) {
                productInfos.forEach { productInfo ->
                    Logger.instance.log("L:SettingsFragment Product detail: $productInfo")
                }

            } })
        // The no-ads preference is shown while the store offers the product, and buys it.
        viewModel.purchases.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        // Purchases and products now each have two observers, the logging ones above and these,
        // all bound to the view lifecycle.
        viewModel.products.observe(viewLifecycleOwner, ContentLiveDataObserver(this, 0))


        if (requireActivity() is SettingsActivity) {
           (requireActivity() as SettingsActivity).logger.log("settings fragment is ready")
        }

    }

    /**
     * Sets the version title and a build summary; it returns early and leaves the preference
     * untouched if the preference or the package info is missing.
     */
    private fun setupVersionPreference() {
        val version = findPreference<Preference>("version") ?: return

        val context = requireActivity()
        val packageName = context.packageName

        val suffix = "version_suffix"
        // getIdentifier returns 0 when no string resource named version_suffix exists, which
        // leaves the flavor empty.
        val suffixResId = context.resources
            .getIdentifier(suffix, "string", packageName)
        val flavor = if (suffixResId != 0) context.getString(suffixResId) else ""
        val density = context.resources.displayMetrics.density
        var title = try {
            val packageInfo = context.packageManager
                .getPackageInfo(packageName, 0)
            // Example: versionName "2.1", flavor "-beta", channel "store", density 2.75, 1080x2400
            // pixels gives "2.1-beta store, 2x392x872", because 1080/2.75 and 2400/2.75 are
            // truncated to 392 and 872.
            String.format(
                Locale.getDefault(),
                "%s%s %s, %dx%dx%d",
                packageInfo.versionName ?: 1,
                flavor,
                AppInfo.channel(context),
                density.toInt(),
                (context.resources.displayMetrics.widthPixels / density).toInt(),
                (context.resources.displayMetrics.heightPixels / density).toInt()
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package means neither the title nor the summary is set.
            return
        }
        version.title = title
        // The title variable is reused to hold the summary, for example "build: 57, android: 34".
        title = "build: " + AppInfo.buildNumber(context) +
                ", android: " + Build.VERSION.SDK_INT
        version.summary = title
    }


}
