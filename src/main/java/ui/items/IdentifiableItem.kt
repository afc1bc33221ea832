/*
 * Provides default identity, selection and lifecycle behaviour for list items, with equality and
 * hashing derived solely from the identifier.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemVHFactory

/**
 * An abstract implementation of the [IItem] base functionality
 */
@Suppress("UNUSED")
abstract class IdentifiableItem<VH : RecyclerView.ViewHolder> : IItem<VH> {
    /** our identifier for this item */
    @JvmField var id = -1L

    override val factory: IItemVHFactory<VH>? = null

    /**
     * Reads and writes the public id field, which starts at -1.
     */
    override var identifier: Long
        get() = id
        set(value) {
            this.id = value
        }

    override var isEnabled: Boolean = true

    override var tag: Any? = null

    override var isSelected: Boolean = false

    override var isSelectable: Boolean = true

    override fun bindView(viewHolder: VH, payloads: List<Any>) {
        // The item view is marked unselected on every bind, whatever isSelected holds.
        viewHolder.itemView.isSelected = false
    }

    override fun unbindView(viewHolder: VH) {}

    override fun failedToRecycle(viewHolder: VH): Boolean = false

    /**
     * The int is widened before comparing, so identifier 5 equals 5.
     */
    override fun equals(id: Int): Boolean = id.toLong() == identifier

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact runtime class match is required, so items of different subclasses are never
        // equal even with the same identifier.
        if (other == null || javaClass != other::class.java) {
            return false
        }

        val that = other as? IdentifiableItem<*>

        return that != null && identifier == that.identifier
    }

    override fun hashCode(): Int {
        // Folds the high and low 32 bits together, so identifier -1 hashes to 0.
        return (identifier xor identifier.ushr(32)).toInt()
    }

    override fun attachToWindow(holder: VH) {

    }

    override fun detachFromWindow(holder: VH) {

    }
}
