package app.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

/**
 * provides the holderView (or views) of an Item. this allows that the associated event handler can be registered on the view itself
 */
interface HolderViewProvider<Item : IItem<out RecyclerView.ViewHolder>> {
    /**
     * helper method to get the umbrella holder view (the one which we want to do something with (attach a click listener etc))
     *
     * @param viewHolder The current viewHolder
     * @return the view to attach the listener to, null by default
     */
    fun getHolderView(viewHolder: RecyclerView.ViewHolder): View? = null

    /**
     * helper method to get the holder views which we want to handle clicks for
     * you can return a list with one item here
     *
     * @param viewHolder The current viewHolder
     * @return the view(s) to attach the listener to, null by default
     */
    fun getHolderViews(viewHolder: RecyclerView.ViewHolder): List<View>? = null
}
