package com.solvivex.toolkitx.core.activity

import android.content.Intent
import com.MpFish.ObreVia.R
import logging.Logger

/** The settings screen: a toolbar and the settings fragment, without a drawer. */
open class SettingsActivity : StandardActivity() {
    val logger = Logger.instance

    override val screenName: String get() = "settings"

    override val layoutResId: Int get() = R.layout.activity_settings

    override val hasDrawer: Boolean get() = false

    /**
     * The list is shared by every instance for the life of the process, and it starts empty until
     * intents are added.
     */
    companion object {
        /** System settings screens the app may open, the first one that resolves. */
        @JvmField
        val settingsIntents: MutableList<Intent> = ArrayList()
    }
}
