package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A FastAdapter item under the member names the sensor tiles use: its layout, its view type, and
 * binding to and from its view holder.
 */
abstract class ListItemModel : AbstractItem<RecyclerView.ViewHolder>() {
    abstract val layoutId: Int

    abstract val viewType: Int

    override val layoutRes: Int get() = layoutId

    override val type: Int get() = viewType

    open fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = super.bindView(viewHolder, payloads)

    open fun unbind(viewHolder: RecyclerView.ViewHolder) = super.unbindView(viewHolder)

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) = bind(holder, payloads.toMutableList())

    override fun unbindView(holder: RecyclerView.ViewHolder) = unbind(holder)

    override fun getViewHolder(v: View) = createViewHolder(v)
}
