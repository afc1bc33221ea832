package app.adapter

import com.mikepenz.fastadapter.GenericItem

/** The item adapter of the list screens, filled by the list observers. */
open class ObjectListAdapter<Item : GenericItem> : adapter.ItemAdapter<Item>() {
    /**
     * Appends the items after the existing ones, in the order given.
     */
    fun addItems(vararg items: Item) = add(*items)
}
