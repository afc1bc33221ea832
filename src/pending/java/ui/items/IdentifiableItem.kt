package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterItem
import adapter.ItemFactory

/**
 * An abstract implementation of the [AdapterItem] base functionality
 */
@Suppress("UNUSED")
abstract class IdentifiableItem<VH : RecyclerView.ViewHolder> : AdapterItem<VH> {
    /** our identifier for this item */
    private var identifier = -1L

    override fun getItemFactory(): ItemFactory<VH>? = null

    override fun getIdentifier(): Long = identifier

    override fun setIdentifier(value: Long) {
        this.identifier = value
    }

    override fun isEnabled(): Boolean = true

    override fun bindView(viewHolder: VH, payloads: List<Any?>) {
        // Clears any selected state a recycled view may still carry.
        viewHolder.itemView.isSelected = false
    }

    override fun unbindView(viewHolder: VH) {}

    override fun failedToRecycle(viewHolder: VH): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Items of different concrete classes never compare equal, even with the same identifier.
        if (other == null || javaClass != other::class.java) {
            return false
        }

        val that = other as? IdentifiableItem<*>

        return that != null && identifier == that.identifier
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low ones; the default identifier -1 hashes to 0.
        return (identifier xor identifier.ushr(32)).toInt()
    }

    override fun attachToWindow(holder: VH) {

    }

    override fun detachFromWindow(holder: VH) {

    }
}
