/*
 * Holds a process-wide list of AppLink entries parsed from string maps. It also decides whether a
 * chooser target may be opened from a given source class.
 */
package app.shortcut

import app.launch.AppLink

object ChooserFilter {

    val items: MutableList<AppLink> = ArrayList()

    /**
     * Every map must contain "packageName", or the !! throws. The resource ids are optional
     * strings parsed as Int, and entries already in items before the call are skipped by AppLink
     * equality.
     */
    fun addItemsFromMaps(data: List<Map<String, String>>) {
        val list = ArrayList<AppLink>()
        for (value in data.map { v ->
                val pname = v["packageName"]!!
                val itemResId = v["itemResId"]?.toInt()
                val nameResId = v["nameResId"]?.toInt()
                val iconResId = v["iconResId"]?.toInt()
                val visibilityResId = v["visibilityResId"]?.toInt()
                AppLink(pname, "", true, itemResId, nameResId, iconResId, visibilityResId)
            }) {
            if (!items.contains(value)) {
                list.add(value)
            }
        }
        items.addAll(list)
    }

    /**
     * Checks whether the chooser is allowed.
     */
    fun isChooserAllowed(targetClass: String, sourceClass: String?): Boolean {
        if (targetClass == sourceClass) {
            return false
        }
        if (targetClass.startsWith("chooser://")) {
            val targets = targetClass.substring(10).split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
            for (target in targets) {
                if (target == sourceClass) {
                    return false
                }
            }
        }
        return true
    }
}
