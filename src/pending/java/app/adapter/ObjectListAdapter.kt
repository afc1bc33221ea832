package app.adapter

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The item adapter of the list screens: FastAdapter's ItemAdapter, filled by the list observers. */
open class ObjectListAdapter<Item : GenericItem> : ItemAdapter<Item>() {
    fun addItems(vararg items: Item) = add(*items)
}
