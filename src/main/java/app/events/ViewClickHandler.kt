package app.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

/**
 * a simple abstract class which makes it simpler to define a (separated) onClickListener without the need to do everything by hand
 */
abstract class ViewClickHandler<Item : IItem<out RecyclerView.ViewHolder>> : HolderViewProvider<Item> {
    /**
     * The onClick method which will be called for each click event on one of the views which are configured in [HolderViewProvider]
     *
     * @param view       the view that we clicked
     * @param viewHolder the viewHolder of the clicked view
     */
    abstract fun onViewClick(view: View, viewHolder: RecyclerView.ViewHolder)
}
