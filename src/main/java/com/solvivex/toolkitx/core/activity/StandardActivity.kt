/*
 * Base activity that builds each screen's window, toolbar, drawer and menus from what a subclass
 * declares in screenName, layoutResId and hasDrawer. onCreate first applies the fullscreen and
 * orientation intent extras. It then sets the layout, wires the toolbar, drawer toggle and
 * navigation listeners, and subscribes observers to the settings and billing view models. On a
 * root screen without a drawer, a back press can show an interstitial every few presses, counted
 * in shared preferences, and notifies the screen hooks. On a drawer screen, back at the root opens
 * the drawer. Menu and navigation clicks are handed to AppLauncher.
 */
package com.solvivex.toolkitx.core.activity

import app.ads.AdManager
import app.ads.ScreenAdLoader
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import app.billing.BillingViewModel
import com.MpFish.ObreVia.R
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import flags.FirebaseFlags
import hooks.ScreenHooks
import app.launch.AppLauncher
import app.launch.AppLink
import app.locale.LocaleHelper
import logging.Logger
import app.remoteconfig.SettingsViewModel
import app.settings.InAppPurchaseUnavailableListener
import app.settings.PaidVersionMenuListener
import app.settings.ProductsOrRoutesObserver
import settings.PurchasesObserver
import settings.SettingsChangedObserver
import app.settings.SettingsObserver
import app.settings.ToolbarNavigationSetup
import app.shortcut.AppIconLoader
import app.shortcut.ChooserFilter

abstract class StandardActivity : androidx.appcompat.app.AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
	/**
	 * These lazy lookups cache their first result, null included. They must not be read before
	 * setContentView runs in onCreate. Each stays null when the layout has no such view.
	 */
	val drawerLayout: DrawerLayout? by lazy {
		findViewById<DrawerLayout>(R.id.drawer)
	}
	val navigationView: NavigationView? by lazy {
		findViewById<NavigationView>(R.id.navigation)
	}
	private val toolbar: androidx.appcompat.widget.Toolbar? by lazy {
		findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
	}
	/**
	 * Both view models are scoped to this activity, and are shared by onBackPressed and the
	 * observers set up in onCreate.
	 */
	val analyticsViewModel by viewModels<SettingsViewModel>()
	val inAppViewModel by viewModels<BillingViewModel>()

	abstract val screenName: String

    @get:LayoutRes
	abstract val layoutResId: Int

    /**
     * Switches back and home handling between opening the drawer and leaving the screen.
     */
    abstract val hasDrawer: Boolean

	/** The screen name, as the Java observers ask for it. */
	fun screenName() = screenName

	/** Whether this screen may offer the rate dialog. */
	open fun isRateDialogEnabled() = true

	/**
	 * Closes the drawer only when it is unlocked. The result of AppLauncher is the return value,
	 * so an id it doesn't handle reports false.
	 */
	override fun onNavigationItemSelected(item: MenuItem): kotlin.Boolean {
		if (drawerLayout?.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
			drawerLayout?.closeDrawer(Gravity.START)
		}
		// On a screen without a drawer, home closes the activity. The click is still passed to
		// AppLauncher below.
		if (!hasDrawer && item.itemId == android.R.id.home) {
			finish()
		}

		return AppLauncher.instance.handleItemClickWithIntent(this, item.itemId, "nav at $screenName", null)
	}

	/**
	 * Wraps the base context so locale changes apply before any resource is loaded.
	 */
	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(LocaleHelper.wrapContext(newBase))
	}

    /**
     * Does nothing when the layout has no navigation view. Subclasses may override it, and
     * onCreate calls it before refreshMenus.
     */
    protected open fun initNavigation() {
        navigationView?.let {
            Logger.instance.info("init navigation")

            it.setNavigationItemSelectedListener(this)

            it.menu.findItem(R.id.app_menu_ads_store)?.let { iaMenuItem ->
                iaMenuItem.setOnMenuItemClickListener(PaidVersionMenuListener(this))
            }
            it.menu.findItem(R.id.app_menu_ads_store)?.let { iaMenuItem ->
                MenuItemCompat.setIconTintList(iaMenuItem, ContextCompat.getColorStateList(this, R.color.danger_selector))
            }

            it.menu.findItem(R.id.app_menu_ads_inapp)?.let { iaMenuItem ->
                iaMenuItem.setOnMenuItemClickListener(InAppPurchaseUnavailableListener(this))
            }
            it.menu.findItem(R.id.app_menu_ads_inapp)?.let { iaMenuItem ->
                MenuItemCompat.setIconTintList(iaMenuItem, ContextCompat.getColorStateList(this, R.color.danger_selector))
            }
        }
    }

	/**
	 * Rebuilds the applications submenu and sets the visibility of the paid-version item. It is
	 * open so subclasses can add more items.
	 */
	open fun refreshMenus() {
		navigationView?.menu?.findItem(R.id.app_menu_applications)?.let { menuItem ->
			val selfPckg = packageName.replace(".debug", "", ignoreCase = false)
			// Clearing first keeps repeated calls from adding the same app entries twice.
			menuItem.subMenu.clear()
			val appLinks = ArrayList<AppLink>()
			for (appLink in ChooserFilter.items) {
				if (ChooserFilter.isChooserAllowed(appLink.packageName, selfPckg)) {
					appLinks.add(appLink)
				}
			}

			for (appLink in appLinks) {
				val subMenuItem = menuItem.subMenu.add(appLink.title)
				subMenuItem.intent = AppLauncher.instance.resolveIntent(this, appLink.packageName, null)
				// A title resource, when present, takes the place of the plain title set just
				// above.
				appLink.titleResId?.let {
					subMenuItem.setTitle(it)

				} ?: run { subMenuItem.title = appLink.title }

				// Without an icon resource, the installed app's own icon is loaded by package
				// name.
				appLink.iconResId?.let {
					subMenuItem.setIcon(it)

				} ?: run {
					subMenuItem.icon = AppIconLoader.getAppIcon(this, appLink.packageName)
				}

				// A boolean resource, when given, decides visibility. Otherwise the link's own
				// isVisible flag does.
				appLink.visibilityResId?.let {
					subMenuItem.isVisible = resources.getBoolean(it)

				} ?: run { subMenuItem.isVisible = appLink.isVisible }
				
				// Removing the tint and using PorterDuff DST mode draws each app icon in its own
				// colors.
				MenuItemCompat.setIconTintList(subMenuItem, null)
				MenuItemCompat.setIconTintMode(subMenuItem, PorterDuff.Mode.DST)
			}
		}

		navigationView?.menu?.findItem(R.id.app_menu_ads_store)?.let { iaMenuItem ->
			iaMenuItem.isVisible = getString(R.string.app_package_paid).length> 0
		}

		navigationView?.invalidate()
		navigationView?.refreshDrawableState()
	}

	override fun onBackPressed() {
		// Ads and screen-leave hooks run only on a drawerless screen with an empty fragment back
		// stack.
		val shouldShowInterstitial = !hasDrawer && supportFragmentManager.backStackEntryCount == 0

		if (shouldShowInterstitial) {
			val settings = analyticsViewModel.settings.value
			val purchases = inAppViewModel.purchases.value
			val adManager = AdManager.getInstance(application, settings)
			// Any purchase marks the user as paying. A null or empty list counts as not purchased.
			adManager.purchased = purchases != null && purchases.isNotEmpty()

			if (!adManager.shouldShowAds(intent)) {
				Logger.instance.info("skip screen processing")
			} else {
				Logger.instance.info("processing ad screen for %s.adScreenInterval", packageName)
				val counter = PreferenceManager.getDefaultSharedPreferences(this).getInt("adScreenCounter", 0)
				val interval = adManager.adScreenInterval
				// An interval of 0 falls back to 10. For example, with offset 2 and interval 0,
				// counter 10 shows the ad and counter 2 does not. The counter is raised only after
				// the check.
				if (counter > adManager.adScreenOffset &&
						counter % (if (interval != 0) interval else 10) == 0) {
					Logger.instance.debug("show screen banner for $localClassName with $counter/$interval")
					ScreenAdLoader.screenAd?.show(this)
				}
				val preferences = PreferenceManager.getDefaultSharedPreferences(this)
				val editor = preferences.edit()
				editor.putInt("adScreenCounter", counter + 1)
				editor.apply()
			}

			// Hooks get the settings value as it is now, which may be null.
			val screenSettings = analyticsViewModel.settings.value
			for (listener in ScreenHooks.instance.listeners) {
				listener.onScreenLeave(this, screenSettings)
			}
		}

		// With a drawer at the root, the first back press opens a closed, unlocked drawer and
		// returns early. A later press leaves the screen.
		if (hasDrawer && supportFragmentManager.backStackEntryCount == 0) {
			val drawerLayout = drawerLayout
			if (drawerLayout?.isDrawerOpen(Gravity.START) == false &&
					drawerLayout.getDrawerLockMode(Gravity.START)
					== DrawerLayout.LOCK_MODE_UNLOCKED) {
				drawerLayout.openDrawer(Gravity.START)
				return
			}
		}
		super.onBackPressed()
	}

	/**
	 * Called when the activity is first created.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	override fun onCreate(savedInstanceState: Bundle?) {
		Logger.instance.debug("$screenName onCreate")


		//clear the default window title
		if (intent.hasExtra("fullscreen")) {
			// requestWindowFeature has to run before setContentView, so this block comes before
			// super.onCreate and the layout.
			requestWindowFeature(Window.FEATURE_NO_TITLE)

			// API 30 and up use the insets controller. Older versions fall back to the deprecated
			// fullscreen flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				window.insetsController?.hide(WindowInsets.Type.statusBars())
				window.setDecorFitsSystemWindows(false)
			} else {
				@Suppress("DEPRECATION")
				window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN)
				@Suppress("DEPRECATION")
				window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			}
		}

		//if orientation is specified, use it
		if (intent.hasExtra("orientation")) {
			// A value other than "portrait" or "landscape" results in
			// SCREEN_ORIENTATION_UNSPECIFIED.
			var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

			when (intent.getStringExtra("orientation")) {
				"portrait" -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				"landscape" -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
			}

			// The orientation is assigned only when it differs from the current request.
			if (this.requestedOrientation != requestedOrientation) {
				this.requestedOrientation = requestedOrientation
			}
		}

		super.onCreate(savedInstanceState)
		// From here on, the lazy view lookups can resolve.
		setContentView(layoutResId)

		//set title
		setTitle(R.string.app_title)


		// Initializing Toolbar and setting it as the actionbar
		toolbar?.let { toolbar ->
			Logger.instance.info("init toolbar")
			setSupportActionBar(toolbar)

			supportActionBar?.let {  actionBar ->
				if (hasDrawer) {
					// The toggle is created only when the layout has a drawer, and syncState
					// aligns its icon with the drawer state.
					drawerLayout?.let {  drawerLayout ->
						ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_open, R.string.navigation_close).also {
							drawerLayout.addDrawerListener(it)
							it.syncState()
						}
					}

					// Listens to fragment back-stack changes so the toolbar navigation can follow
					// the stack depth.
					ToolbarNavigationSetup(toolbar, this, actionBar).also {
						supportFragmentManager.addOnBackStackChangedListener(it)
					}

					actionBar.setDisplayHomeAsUpEnabled(true)
					// Drawer screens show the menu icon in place of the up arrow.
					actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp)
				} else {
					actionBar.setDisplayHomeAsUpEnabled(true)
				}
			}

		}

		// Navigation listeners are set before the menus are rebuilt. Both need the layout set
		// above.
		initNavigation()
		refreshMenus()

		// The observers are bound to this activity's lifecycle, so they stop delivering after it
		// is destroyed.
		analyticsViewModel.loading.observe(this, SettingsObserver(this, 0))
		analyticsViewModel.settings.observe(this, SettingsChangedObserver(this))
		inAppViewModel.purchases.observe(this, PurchasesObserver(this, 0))
		inAppViewModel.products.observe(this, ProductsOrRoutesObserver(this, 0))

	}

	@SuppressLint("MissingPermission")
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.options, menu)
		return true
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): kotlin.Boolean {
		when (keyCode) {
			// MENU opens the drawer only when it is closed and unlocked. The key is reported as
			// handled either way.
			KeyEvent.KEYCODE_MENU -> drawerLayout?.takeIf {  drawerLayout ->
				!drawerLayout.isDrawerOpen(Gravity.START) && !(drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED)
			}?.let {
				drawerLayout?.openDrawer(Gravity.START)
			}

			else -> return super.onKeyDown(keyCode, event)
		}

		return true
	}

    /**
     * handle menu selection, opening the drawer on home when at the root screen
     */
    override fun onOptionsItemSelected(item: MenuItem): kotlin.Boolean {

        when (item.itemId) {
            android.R.id.home -> {
	            // With a drawer at the root, home opens an unlocked drawer and stops there.
	            // Otherwise it acts as back, then goes on to the AppLauncher check.
	            if(hasDrawer && supportFragmentManager.backStackEntryCount ==0) {
		            if (drawerLayout?.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
			            drawerLayout?.openDrawer(Gravity.START)
			            return true
		            }
	            }
                onBackPressed()
            }
        }

	    return AppLauncher.instance.handleItemClickWithIntent(this, item.itemId, "menu at $screenName", null) ||
			    super.onOptionsItemSelected(item)
    }

	public override fun onPause() {
		Logger.instance.debug("$screenName onPause")
		super.onPause()
	}

	public override fun onStart() {
		Logger.instance.debug("$screenName onStart")
		super.onStart()

		//log view item event
		val screen = screenName
		val featured = null
		val referrer = null

		Logger.instance.info("process view details at $screen from $featured with $referrer")

		// With Firebase enabled, each start logs a VIEW_ITEM event whose item id is the screen
		// name.
		if (FirebaseFlags.firebaseEnabled) {
			// Obtain the FirebaseAnalytics instance.
			val analytics = Firebase.analytics

			val params = Bundle(Bundle())
			params.putString(FirebaseAnalytics.Param.ITEM_ID, screen)
			analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
		}
	}
}
