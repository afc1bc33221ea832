package com.obrevia.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.MpFish.ObreVia.R
import styleable.ItemDescriptionStyleable

/**
 * Inflates its own layout and fills icon, hint and text from XML attributes, so it must be created
 * with the attribute set.
 */
class ItemDescriptionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	val icon: ImageView
	val hint: TextView
	val text: TextView

	init {
		addView(View.inflate(context, R.layout.way_route_detail_item, null))
		icon = findViewById<View>(R.id.icon) as ImageView
		hint = findViewById<View>(R.id.hint) as TextView
		text = findViewById<View>(R.id.text) as TextView

		// indices into the ItemDescriptionView attribute set: 5 tint color, 1 icon, 0 hint, 4 text
		val a = context.theme.obtainStyledAttributes(attrs, ItemDescriptionStyleable.ItemDescriptionView, 0, 0)
        // The typed array must be recycled even if a lookup throws, hence the finally block.
        try {
            // Tint is applied only when given, so without it the drawable keeps its own colors.
            if ( a.hasValue(5)) {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(a.getColor(5, 0)))
            }
            icon.setImageDrawable(a.getDrawable(1))
            hint.setText(a.getString(0))
            text.setText(a.getString(4))
        } finally {
            a.recycle()
        }
	}

	fun setHint(text: String?) {
		hint.text = text
	}

	/**
	 * A null resource clears the icon instead of keeping the old one.
	 */
	fun setIcon(@DrawableRes  res: Int?) {
		icon.setImageDrawable(res?.let { res -> ResourcesCompat.getDrawable(resources, res, null) })
	}

	fun setText(text: String?) {
		this.text.text = text
	}
}
