package ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItemVHFactory

/**
 * Item that inflates its layout resource and creates its ViewHolder from the inflated view.
 */
abstract class ListItemModel<VH : RecyclerView.ViewHolder> : IdentifiableItem<VH>(), IItemVHFactory<VH> {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun createViewHolder(view: View): VH

    override fun getViewHolder(parent: ViewGroup): VH {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false)
        return createViewHolder(view)
    }
}
