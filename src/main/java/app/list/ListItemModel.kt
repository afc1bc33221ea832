package app.list

import androidx.recyclerview.widget.RecyclerView

/**
 * The project's list item under the member names the sensor tiles use: its layout, its view type,
 * and binding to and from its view holder.
 */
abstract class ListItemModel : ui.items.ListItemModel<RecyclerView.ViewHolder>() {
    abstract val layoutId: Int

    abstract val viewType: Int

    override fun getLayoutRes(): Int = layoutId

    override val type: Int get() = viewType

    /**
     * The default runs the base bindView; an override that does not call it skips that binding.
     */
    open fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = super.bindView(viewHolder, payloads)

    open fun unbind(viewHolder: RecyclerView.ViewHolder) = super.unbindView(viewHolder)

    /**
     * Copies the payloads into a mutable list for bind; changes to that copy do not reach the
     * caller.
     */
    override fun bindView(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) = bind(viewHolder, payloads.toMutableList())

    override fun unbindView(viewHolder: RecyclerView.ViewHolder) = unbind(viewHolder)
}
