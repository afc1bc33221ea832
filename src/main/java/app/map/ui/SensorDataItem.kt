package app.map.ui

import android.text.Spannable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpannableTextBinding
import app.list.ListItemModel
import com.MpFish.ObreVia.R

open class SensorDataItem : ListItemModel() {

	companion object {
		// Each row holds the unit, a format pattern, the upper limit and the divisor.
		fun formatDistance(distance: Double?, dimensions: Array<Array<Any>>): String {
			if (distance == null) return ""
			var text = ""
			var dimensionIndex = 0
			for (dimension in dimensions) {
				// Picks the first row whose upper limit exceeds the distance, else the last row.
				if (text.isEmpty() && (distance < (dimension[2] as Double) || dimensionIndex == dimensions.size - 1)) {
					// With a row of unit "km", pattern "%.1f" and divisor 1000.0, a distance of
					// 2500.0 gives "2.5 km".
					text = String.format(dimension[1] as String, distance / (dimension[3] as Double)) + " " + dimension[0]
				}
				dimensionIndex++
			}
			return text
		}
	}

	var primaryText: Spannable? = null
	var secondaryText: Spannable? = null
	var visible: Boolean = true
	var unit: String? = null

	override val layoutId: Int
		get() = R.layout.sensor_data_item_view

	override val viewType: Int
		get() = R.id.trip_computer_item_view_simple_type

	override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
		val holder = viewHolder as ViewHolder
		super.bind(holder, payloads)
		// The secondary text goes to the title and the primary text to the subtitle.
		holder.binding.title = secondaryText
		holder.binding.subtitle = primaryText
		holder.binding.visible = visible
		holder.binding.executePendingBindings()
	}

	override fun unbind(viewHolder: RecyclerView.ViewHolder) {
		val holder = viewHolder as ViewHolder
		holder.binding.title = null
		holder.binding.subtitle = null
	}

	override fun createViewHolder(view: View): ViewHolder {
		return ViewHolder(view)
	}

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * The view must be the root of a sensor_data_item_view layout, or this throws.
		 */
		val binding = DataBindingUtil.bind<SpannableTextBinding>(view)!!
	}
}
