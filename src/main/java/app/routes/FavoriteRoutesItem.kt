/*
 * A FastAdapter list row for a route's favorite setting. createViewHolder binds the inflated
 * layout to an ItemSettingsBinding. The ViewHolder then pushes the item into that binding on bind
 * and clears it on unbind. The name, text and favorite fields are the data the layout reads.
 */
package app.routes

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSettingsBinding
import com.MpFish.ObreVia.R
import p8.AdapterItem
import com.mikepenz.fastadapter.FastAdapter
import ui.items.ListItemModel

open class FavoriteRoutesItem : ListItemModel<RecyclerView.ViewHolder>() {

    @JvmField var name: String? = null

    @JvmField var text: String? = null

    @JvmField var favorite: Boolean? = null

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // The non-null assertion throws if the inflated view carries no data binding.
        val binding = DataBindingUtil.bind<ItemSettingsBinding>(view)!!
        return ViewHolder(binding)
    }

    /**
     * The id the adapter uses to tell this row type apart from others.
     */
    override val type get() = R.id.route_favorites_data_item_view_simple_type

    override fun getLayoutRes() = R.layout.route_data_favorite_item_view

    class ViewHolder(val binding: ItemSettingsBinding) : FastAdapter.ViewHolder<AdapterItem>(binding.root) {

        override fun bindView(item: AdapterItem, payloads: List<Any>) {
            (item as FavoriteRoutesItem).let {
                binding.settings = it
                // Applying bindings now keeps a recycled row from showing the previous item's
                // values until the next frame.
                binding.executePendingBindings()
            }
        }

        override fun unbindView(item: AdapterItem) {
            // Dropping the reference keeps the recycled row from holding the old item.
            binding.settings = null
        }

    }

}
