/*
 * Lists tracks in swipeable rows, building its own data binding and FastAdapter. layoutResId
 * returns -1, which the setContentView override treats as a request to inflate the object list
 * layout through data binding, and onCreate relies on that binding being set. onCreate wires the
 * route list view model's state into the binding and wraps a single ItemAdapter in a FastAdapter.
 * It registers tap hooks for details, removal and the row surface, plus a long-press swipe toggle,
 * and then observes the state. The same ItemAdapter is exposed under two property names.
 */
package com.obrevia.action.routes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.MpFish.ObreVia.R
import com.daimajia.swipe.SwipeLayout
import com.solvivex.toolkitx.core.activity.StandardActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import itemadapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.obrevia.action.details.RouteDetailsActivity
import app.binding.ListLayoutBinding
import app.map.listeners2.PointsRedrawObserver
import app.routes.RouteDataItem as ObjectItem
import app.routes.RouteListStateViewModel
import routelist.deleteRoute

class RouteListActivity : StandardActivity() {
    /**
     * Assigned only in the -1 branch of setContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: ListLayoutBinding
    lateinit var mItemAdapter: ItemAdapter<ObjectItem>

    lateinit var mFastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>
    lateinit var viewModel: RouteListStateViewModel

    override val layoutResId: Int
        get() = -1

    override fun setContentView(layoutId: Int) {
        // -1 inflates the object list layout through data binding
        if (layoutId == -1) {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_object_list
            )
            // The cast throws ClassCastException if the inflated binding is not a
            // ListLayoutBinding.
            dataBinding = binding as ListLayoutBinding
            // Without a lifecycle owner the binding would not update from LiveData values set on
            // it, such as the state passed in onCreate.
            dataBinding.setLifecycleOwner(this)
        } else {
            super.setContentView(layoutId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, since dataBinding is read right after it and is set only
        // once setContentView has received -1.
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_activity_tracks)
        viewModel = ViewModelProvider(this)[RouteListStateViewModel::class.java]
        dataBinding.setData(viewModel.stateLiveData)
        mItemAdapter = ItemAdapter()
        // itemAdapter reads mItemAdapter, so the assignment above must come first or this line
        // throws.
        val adapters = listOf(itemAdapter)
        val fastAdapter =
            FastAdapter.with<IItem<out RecyclerView.ViewHolder>>(adapters)
        mFastAdapter = fastAdapter
        mFastAdapter.addEventHooks(
            listOf(
                object : ClickEventHook<ObjectItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return (viewHolder as ObjectItem.ViewHolder).binding?.detailButton
                    }

                    override fun onClick(
                        view: View,
                        position: Int,
                        fastAdapter: FastAdapter<ObjectItem>,
                        item: ObjectItem
                    ) {
                        val intent = Intent(this@RouteListActivity, RouteDetailsActivity::class.java)
                        intent.putExtra("id", item.identifier)
                        startActivity(intent)
                    }
                },
                object : ClickEventHook<ObjectItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return (viewHolder as ObjectItem.ViewHolder).binding?.removeButton
                    }

                    override fun onClick(
                        view: View,
                        position: Int,
                        fastAdapter: FastAdapter<ObjectItem>,
                        item: ObjectItem
                    ) {
                        // Only the identifier is handed to the view model; no row is removed from
                        // the adapter here.
                        viewModel.deleteRoute(item.identifier)
                    }
                },
                object : ClickEventHook<ObjectItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return (viewHolder as ObjectItem.ViewHolder).binding?.surfaceLayout
                    }

                    override fun onClick(
                        view: View,
                        position: Int,
                        fastAdapter: FastAdapter<ObjectItem>,
                        item: ObjectItem
                    ) {
                        val intent = Intent(this@RouteListActivity, RouteDetailsActivity::class.java)
                        intent.putExtra("id", item.identifier)
                        startActivity(intent)
                    }
                }, SwipeToggleAction()
            )
        )
        dataBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        dataBinding.recyclerView.adapter = mFastAdapter
        viewModel.stateLiveData.observe(
            this,
            PointsRedrawObserver(this, 1)
        )
    }

    override val hasDrawer = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override val screenName: String
        get() = "route_list"

    /**
     * Returns the same instance as routeAdapter; both throw if read before onCreate has assigned
     * mItemAdapter.
     */
    val itemAdapter: ItemAdapter<ObjectItem>
        get() = mItemAdapter

    /** The rows, as the route list observer fills them. */
    val routeAdapter: ItemAdapter<ObjectItem>
        get() = mItemAdapter

    // Long click on the surface opens a closed row, closes an open one, otherwise toggles it
    class SwipeToggleAction : LongClickEventHook<ObjectItem>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return (viewHolder as ObjectItem.ViewHolder).binding?.surfaceLayout
        }

        override fun onLongClick(
            view: View,
            position: Int,
            fastAdapter: FastAdapter<ObjectItem>,
            item: ObjectItem
        ): Boolean {
            // The surface must sit directly inside a SwipeLayout, or this cast throws
            // ClassCastException.
            val surfaceView = view.parent as SwipeLayout
            // The else branch takes the status left between open and closed, for example a row
            // dragged partway.
            when (surfaceView.openStatus) {
                SwipeLayout.Status.Close -> surfaceView.open(
                    true,
                    true
                )
                SwipeLayout.Status.Open -> surfaceView.close(
                    true,
                    true
                )
                else -> surfaceView.toggle()
            }
            // Consuming the long press keeps the surface's click hook from also opening the
            // details screen.
            return true
        }
    }
}
