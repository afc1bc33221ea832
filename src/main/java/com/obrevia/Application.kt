/*
 * Registers the sister apps for the app chooser, a map shortcut and the service instance, once per
 * process at start. Each chooser entry is a map of strings: a package name read from string
 * resources, plus resource ids for a menu item, a title, an icon and a visibility flag. The
 * entries go to ChooserFilter in two lists through separate calls. ShortcutCache then gets the map
 * action, and ServiceHolder is filled last from the application context.
 */
package com.obrevia

import com.MpFish.ObreVia.R
import com.solvivex.toolkitx.core.StandardApplication
import app.launch.AppAction
import app.location2.MapPickerLauncher
import service.ServiceHolder
import service.ServiceImpl
import service.ServiceSource
import app.shortcut.ChooserFilter
import app.shortcut.ShortcutCache

/**
 * Its onCreate runs once per process, before any activity of the app is created, so the
 * registrations below are in place when screens start.
 */
class Application: StandardApplication() {
    override fun onCreate() {
        // The base StandardApplication setup runs first, before any registration here.
        super.onCreate()

        // First group, five entries. Only packageName is turned into text here. The other four
        // values are Int resource ids made into decimal strings with toString, so every map is a
        // Map<String, String>; for example, an id of 0x7f0a0012 is passed as "2131361810".
        ChooserFilter.addItemsFromMaps(
                applicationContext.let { context ->
                    listOf(
                            mapOf("packageName" to context.getString(R.string.app_package_sky_calendar),
                                    "itemResId" to R.id.app_menu_sky_calendar.toString(),
                                    "nameResId" to R.string.app_title_sky_calendar.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_sky_calendar_round.toString(),
                                    "visibilityResId" to R.bool.app_package_sky_calendar_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_earthquakes),
                                    "itemResId" to R.id.app_menu_earthquakes.toString(),
                                    "nameResId" to R.string.app_title_earthquakes.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_earthquakes_round.toString(),
                                    "visibilityResId" to R.bool.app_package_earthquakes_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_howto_tie_a_tie),
                                    "itemResId" to R.id.app_menu_howto_tie_a_tie.toString(),
                                    "nameResId" to R.string.app_title_howto_tie_a_tie.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_howto_tie_a_tie_round.toString(),
                                    "visibilityResId" to R.bool.app_package_howto_tie_a_tie_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_traffic_signs_austria),
                                    "itemResId" to R.id.app_menu_traffic_signs_austria.toString(),
                                    "nameResId" to R.string.app_title_traffic_signs_austria.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_traffic_signs_austria_round.toString(),
                                    "visibilityResId" to R.bool.app_package_traffic_signs_austria_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_pills),
                                    "itemResId" to R.id.app_menu_pills.toString(),
                                    "nameResId" to R.string.app_title_pills.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_pills_round.toString(),
                                    "visibilityResId" to R.bool.app_package_pills_visible.toString()
                            )
                    )
                })

        // Second group, six entries, passed in its own call with the same keys. The last two use
        // launcher icons without the _round suffix, and the diary entry takes its title from
        // app_title_fishing_diary while its other ids use fish_diary.
        ChooserFilter.addItemsFromMaps(
                applicationContext.let { context ->
                    listOf(
                            mapOf("packageName" to context.getString(R.string.app_package_fishing_knots_select),
                                    "itemResId" to R.id.app_menu_fishing_knots.toString(),
                                    "nameResId" to R.string.app_title_fishing_knots.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_fishing_knots_round.toString(),
                                    "visibilityResId" to R.bool.app_package_fishing_knots_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_fish_planet),
                                    "itemResId" to R.id.app_menu_fish_planet.toString(),
                                    "nameResId" to R.string.app_title_fish_planet.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_fish_planet_round.toString(),
                                    "visibilityResId" to R.bool.app_package_fish_planet_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_fish_planet_calendar),
                                    "itemResId" to R.id.app_menu_fish_planet_calendar.toString(),
                                    "nameResId" to R.string.app_title_fish_planet_calendar.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_fish_planet_calendar_round.toString(),
                                    "visibilityResId" to R.bool.app_package_fish_planet_calendar_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_fish_planet_watch),
                                    "itemResId" to R.id.app_menu_fish_planet_watch.toString(),
                                    "nameResId" to R.string.app_title_fish_planet_watch.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_fish_planet_watch_round.toString(),
                                    "visibilityResId" to R.bool.app_package_fish_planet_watch_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_mp_navigator),
                                    "itemResId" to R.id.app_menu_mp_navigator.toString(),
                                    "nameResId" to R.string.app_title_mp_navigator.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_mp_navigator.toString(),
                                    "visibilityResId" to R.bool.app_package_mp_navigator_visible.toString()
                            ),
                            mapOf("packageName" to context.getString(R.string.app_package_fish_diary),
                                    "itemResId" to R.id.app_menu_fish_diary.toString(),
                                    "nameResId" to R.string.app_title_fishing_diary.toString(),
                                    "iconResId" to R.mipmap.ic_launcher_fishing_diary.toString(),
                                    "visibilityResId" to R.bool.app_package_fish_diary_visible.toString()
                            )
                    )
                })

        // Adds one action to ShortcutCache, pairing the map menu id with
        // MapPickerLauncher.openMap.
        ShortcutCache.addItems(listOf(AppAction(R.id.app_menu_map, MapPickerLauncher.openMap)))

        // The holder is cleared before the new instance is built. If ServiceSource or ServiceImpl
        // construction throws, the holder is left null and no earlier instance stays in place.
        ServiceHolder.instance = null
        // ServiceSource gets applicationContext rather than an activity, which fits a holder that
        // lives as long as the process.
        ServiceHolder.instance = ServiceImpl(ServiceSource(applicationContext))
    }
}
