package app.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter

/**
 * a simple abstract class which makes it simpler to define a onLongClickListener without the need to do everything by hand
 *
 */
abstract class LongClickHandler<Item : IItem<out RecyclerView.ViewHolder>> : HolderViewProvider<Item> {
    /**
     * The onLongClick method which will be called for each long click event on one of the views which are configured in [HolderViewProvider]
     *
     * @param v        the view that we clicked
     * @param adapter  the adapter to support finding the [Item] inside it
     * @param item     the [Item] of the item click we had
     * @param position the position of the item in the [FastAdapter]
     * @return true if the long click was consumed
     */
    abstract fun onLongClick(v: View, position: Int, adapter: FastAdapter<Item>, item: Item): Boolean
}
