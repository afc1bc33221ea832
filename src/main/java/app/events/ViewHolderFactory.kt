package app.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItemVHFactory

/**
 * A simple Helper class to return a ViewHolder and do some specials with it
 *
 */
interface ViewHolderFactory<Item : IItem<out RecyclerView.ViewHolder>> {
    /**
     * A simple helper to return the specified ViewHolder
     *
     * @param fastAdapter       The current [FastAdapter]
     * @param parent            The parent this view will be attached to.
     * @param viewType          The viewType of the holder to be created.
     * @param viewHolderAdapter The viewHolderAdapter which can create a ViewHolder for the passed Item.
     * @return the ViewHolder for the views
     */
    fun createViewHolderWith(fastAdapter: FastAdapter<Item>, parent: ViewGroup, viewType: Int, viewHolderAdapter: IItemVHFactory<*>): RecyclerView.ViewHolder

    /**
     * A simple helper to return the specified ViewHolder with preparing the item
     *
     * @param fastAdapter       The current [FastAdapter]
     * @param viewHolder        The caller which holds the ViewHolder
     * @param viewHolderAdapter The viewHolderAdapter which constructed the current ViewHolder
     * @return the ViewHolder prepared to be returned to the adapter which called this
     */
    fun wrapViewHolder(fastAdapter: FastAdapter<Item>, viewHolder: RecyclerView.ViewHolder, viewHolderAdapter: IItemVHFactory<*>): RecyclerView.ViewHolder
}
