/*
 * Compound row view: the constructor inflates a layout holding an icon, a hint and a text view and
 * fills them from the ItemDescriptionView XML attributes, and the setters replace those values
 * later from code.
 */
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
import com.MpFish.ObreVia.R.styleable as ItemDescriptionStyleable

class ItemDescriptionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	val icon: ImageView
	val hint: TextView
	val text: TextView

	init {
		// Inflated without a parent and then added, so this FrameLayout wraps the layout as its
		// single child, and the lookups below search inside it.
		addView(View.inflate(context, R.layout.way_route_detail_item, null))
		icon = findViewById<View>(R.id.icon) as ImageView
		hint = findViewById<View>(R.id.hint) as TextView
		text = findViewById<View>(R.id.text) as TextView

		// the ItemDescriptionView attributes: tint color, icon, hint and text
		val a = context.theme.obtainStyledAttributes(attrs, ItemDescriptionStyleable.ItemDescriptionView, 0, 0)
        try {
            // Tint is applied only when the attribute is set; otherwise the icon keeps its
            // drawable's own colors.
            if ( a.hasValue(ItemDescriptionStyleable.ItemDescriptionView_tint)) {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(a.getColor(ItemDescriptionStyleable.ItemDescriptionView_tint, 0)))
            }
            // An absent icon, hint or text attribute yields null, which leaves that part empty.
            icon.setImageDrawable(a.getDrawable(ItemDescriptionStyleable.ItemDescriptionView_icon))
            hint.setText(a.getString(ItemDescriptionStyleable.ItemDescriptionView_hint))
            text.setText(a.getString(ItemDescriptionStyleable.ItemDescriptionView_text))
        } finally {
            // Recycled in finally, so the TypedArray is returned even when a setter above throws.
            a.recycle()
        }
	}

	fun setHint(text: String?) {
		hint.text = text
	}

	/**
	 * A null resource clears the icon.
	 */
	fun setIcon(@DrawableRes  res: Int?) {
		icon.setImageDrawable(res?.let { res -> ResourcesCompat.getDrawable(resources, res, null) })
	}

	fun setText(text: String?) {
		this.text.text = text
	}
}
