package p8

import androidx.recyclerview.widget.RecyclerView

/** Any FastAdapter item. */
typealias AdapterItem = com.mikepenz.fastadapter.IItem<out RecyclerView.ViewHolder>
