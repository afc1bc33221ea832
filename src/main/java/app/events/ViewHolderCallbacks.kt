/*
 * Declares per-position hooks for a ViewHolder: binding with or without payloads, checking whether
 * it can be handled, unbinding and recycling, with all behaviour left to implementations.
 */
package app.events

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks for a [RecyclerView.ViewHolder] at a given adapter position.
 */
interface ViewHolderCallbacks {
    fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>)

    fun canHandleViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean

    fun unbindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun recycleViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
