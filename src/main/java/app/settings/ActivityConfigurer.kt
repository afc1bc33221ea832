package app.settings

import com.solvivex.toolkitx.core.activity.StandardActivity

/** Configures an activity on each start from the remote settings. */
interface ActivityConfigurer {
    /**
     * settings may be null, and implementations must handle that.
     */
    fun configure(activity: StandardActivity, settings: Map<String, String>?)
}
