package adapters

typealias AdapterItem<VH> = com.mikepenz.fastadapter.IItem<VH>

typealias FastAdapter<Item> = com.mikepenz.fastadapter.FastAdapter<Item>
