package app.shortcut

import app.launch.AppLink
import types.TypeReference

/**
 * Captures the full generic type List<AppLink> as a TypeReference subclass.
 */
class ChooserItemListType : TypeReference<List<AppLink>>()
