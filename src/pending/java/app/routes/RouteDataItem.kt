package app.routes

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSwipeBinding
import com.MpFish.ObreVia.R
import ui.items.ListItemModel

internal class RouteDataItem : ListItemModel() {

    var title: String? = null

    var subtitle: String? = null

    var sortOrder: Int? = null

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        // A holder from another item type throws ClassCastException here.
        super.bindView(holder as RouteDataItemViewHolder, payloads)
        // binding is nullable, so a view without data binding stays unbound.
        holder.binding?.item = this@RouteDataItem
        // Forces bindings to apply before the row is measured and drawn.
        holder.binding?.executePendingBindings()
    }

    override fun unbindView(holder: RecyclerView.ViewHolder) {
        (holder as RouteDataItemViewHolder).binding?.item = null
    }

    override fun createViewHolder(view: View) = RouteDataItemViewHolder(view)

    override fun getType() = R.id.route_data_item_view_simple_type

    override fun getLayoutRes() = R.layout.route_data_item_view

    /**
     * Inner, so each holder keeps a reference to the item that created it.
     */
    inner class RouteDataItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Null when the view's layout has no data binding.
         */
        internal val binding = DataBindingUtil.bind<ItemSwipeBinding>(view)

    }

}
