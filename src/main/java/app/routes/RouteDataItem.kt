/*
 * A list row for one route. createViewHolder binds the view to an ItemSwipeBinding held in an
 * inner ViewHolder. bindView sets this item on the binding, and unbindView clears it. The layout
 * reads name, text, color and sortOrder.
 */
package app.routes

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSwipeBinding
import com.MpFish.ObreVia.R
import ui.items.ListItemModel

open class RouteDataItem : ListItemModel<RecyclerView.ViewHolder>() {

    @JvmField var name: String? = null

    @JvmField var text: String? = null

    /**
     * Unlike the nullable fields, color starts at 0 rather than null.
     */
    @JvmField var color: Int = 0

    var sortOrder: Int? = null

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast requires holders made by createViewHolder; any other holder throws.
        super.bindView(holder as ViewHolder, payloads)
        // The safe calls skip binding when DataBindingUtil found no binding for the view.
        holder.binding?.item = this@RouteDataItem
        holder.binding?.executePendingBindings()
    }

    override fun unbindView(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding?.item = null
    }

    override fun createViewHolder(view: View) = ViewHolder(view)

    override val type get() = R.id.route_data_item_view_simple_type

    override fun getLayoutRes() = R.layout.route_data_item_view

    /**
     * Being inner, each holder keeps a reference to the RouteDataItem that created it.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal val binding = DataBindingUtil.bind<ItemSwipeBinding>(view)

    }

}
