package app.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem as AdapterItem
import com.mikepenz.fastadapter.FastAdapter as ItemAdapter
import com.mikepenz.fastadapter.IItemVHFactory as ItemFactory

/**
 * A simple Helper class to return a ViewHolder and do some specials with it
 *
 */
interface ViewHolderFactory<Item : AdapterItem<out RecyclerView.ViewHolder>> {
    /**
     * A simple helper to return the specified ViewHolder
     *
     * @param fastAdapter       The current [ItemAdapter]
     * @param parent            The parent this view will be attached to.
     * @param viewType          The viewType of the holder to be created.
     * @param viewHolderAdapter The viewHolderAdapter which can create a ViewHolder for the passed Item.
     * @return the ViewHolder for the views
     */
    fun createViewHolderWith(fastAdapter: ItemAdapter<Item>, parent: ViewGroup, viewType: Int, viewHolderAdapter: ItemFactory<*>): RecyclerView.ViewHolder

    /**
     * A simple helper to return the specified ViewHolder with preparing the item
     *
     * @param fastAdapter       The current [ItemAdapter]
     * @param viewHolder        The caller which holds the ViewHolder
     * @param viewHolderAdapter The viewHolderAdapter which constructed the current ViewHolder
     * @return the ViewHolder prepared to be returned to the adapter which called this
     */
    fun wrapViewHolder(fastAdapter: ItemAdapter<Item>, viewHolder: RecyclerView.ViewHolder, viewHolderAdapter: ItemFactory<*>): RecyclerView.ViewHolder
}
