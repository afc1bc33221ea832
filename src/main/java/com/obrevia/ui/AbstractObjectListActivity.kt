/*
 * Base screen for object lists. onCreate builds an ItemAdapter of T rows and wraps it in a
 * FastAdapter. layoutResId answers -1, which setContentView turns into the data-bound object list
 * layout tied to this activity's lifecycle. Subclasses fill rows through itemAdapter and hand
 * fastAdapter to a list view.
 */
package com.obrevia.ui

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListLayoutBinding
import com.MpFish.ObreVia.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.solvivex.toolkitx.core.activity.StandardActivity
import itemadapters.ItemAdapter
import ui.items.ListItemModel

abstract class AbstractObjectListActivity<T : ListItemModel<*>> :  StandardActivity() {
    /**
     * Assigned only on the -1 path of setContentView; reading it after any other layout throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: ListLayoutBinding
    lateinit var mItemAdapter: ItemAdapter<T>
    lateinit var mFastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>

    /** The adapter of the rows, as the list observers fill it. */
    val itemAdapter: ItemAdapter<T>
        get() = mItemAdapter

    val adapter: ItemAdapter<T>
        get() = mItemAdapter

    val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
        get() = mFastAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_activity_tracks)

        mItemAdapter = ItemAdapter<T>()

        // The FastAdapter holds just this one item adapter, and neither lateinit field can be read
        // before this onCreate has run.
        mFastAdapter = FastAdapter.with<IItem<out RecyclerView.ViewHolder>>(listOf(mItemAdapter))
    }

    override fun setContentView(layoutResId: Int) {
        // -1 selects the data-bound object list layout
        if (layoutResId == -1) {
            dataBinding = DataBindingUtil.setContentView<ListLayoutBinding>(this, R.layout.activity_object_list)
            dataBinding.setLifecycleOwner(this)
        } else  super.setContentView(layoutResId)
    }

    override fun  onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override val  layoutResId: Int get() {
        return -1
    }
}
