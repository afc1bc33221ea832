package app.routes

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSettingsBinding
import com.MpFish.ObreVia.R
import p8.AdapterItem
import p8.FastAdapter
import ui.items.ListItemModel

internal class FavoriteRoutesItem : ListItemModel() {

    var title: String? = null

    var subtitle: String? = null

    var favorite: Boolean? = null

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // bind is nullable; !! fails fast instead of building a holder without a binding.
        val binding = DataBindingUtil.bind<ItemSettingsBinding>(view)!!
        return FavoriteItemViewHolder(binding)
    }

    override fun getType() = R.id.route_favorites_data_item_view_simple_type

    override fun getLayoutRes() = R.layout.route_data_favorite_item_view

    class FavoriteItemViewHolder(val binding: ItemSettingsBinding) : FastAdapter.ViewHolder(binding.root) {

        override fun bindView(item: AdapterItem, payloads: List<Any?>) {
            (item as FavoriteRoutesItem).let {
                binding.settings = it
                // Applies values now rather than on the next frame, so recycled rows never show
                // stale data.
                binding.executePendingBindings()
            }
        }

        override fun unbindView(item: AdapterItem) {
            // Drops the reference so a recycled holder no longer keeps this item.
            binding.settings = null
        }

    }

}
