package adapter

import com.mikepenz.fastadapter.GenericItem

/** FastAdapter's ItemAdapter, under the name the list observers use. */
open class ItemAdapter<Item : GenericItem> : com.mikepenz.fastadapter.adapters.ItemAdapter<Item>()
