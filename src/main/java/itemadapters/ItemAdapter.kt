package itemadapters

/** The item adapter of the list screens. */
typealias ItemAdapter<Item> = app.adapter.ObjectListAdapter<Item>
