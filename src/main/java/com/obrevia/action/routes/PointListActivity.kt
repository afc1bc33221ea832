/*
 * Lists waypoints in swipeable rows. onCreate takes the point list view model, binds its state
 * into the inherited data binding, and registers four event hooks on the inherited adapter. A tap
 * on a row's detail button or on its surface opens the route details screen with the item's
 * identifier. A tap on the remove button asks the view model to delete that point, and a long
 * press on the surface opens or closes the row's swipe layout. The state LiveData then drives the
 * list through an observer tied to this activity's lifecycle.
 */
package com.obrevia.action.routes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.MpFish.ObreVia.R
import com.daimajia.swipe.SwipeLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.obrevia.action.details.RouteDetailsActivity
import com.obrevia.ui.AbstractObjectListActivity
import app.map.listeners2.PointListObserver
import app.routes.RouteDataItem as ObjectItem
import app.routes.PointListStateViewModel
import routelist.deletePoint

class PointListActivity : AbstractObjectListActivity<ObjectItem>() {
    lateinit var viewModel: PointListStateViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_activity_waypoints)
        viewModel = ViewModelProvider(this)[PointListStateViewModel::class.java]
        dataBinding.setData(viewModel.stateLiveData)
        // Each hook's onBind picks the one view in a row it listens on; when a holder's binding is
        // null, onBind returns null and that row gets no such hook.
        fastAdapter.addEventHooks(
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
                        val intent = Intent(this@PointListActivity, RouteDetailsActivity::class.java)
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
                        // Only the identifier is handed to the view model; no adapter item is
                        // removed here.
                        viewModel.deletePoint(item.identifier)
                    }
                },
                object : ClickEventHook<ObjectItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return (viewHolder as ObjectItem.ViewHolder).binding?.surfaceLayout
                    }

                    // Surface taps and detail-button taps start the same screen with the same "id"
                    // extra.
                    override fun onClick(
                        view: View,
                        position: Int,
                        fastAdapter: FastAdapter<ObjectItem>,
                        item: ObjectItem
                    ) {
                        val intent = Intent(this@PointListActivity, RouteDetailsActivity::class.java)
                        intent.putExtra("id", item.identifier)
                        startActivity(intent)
                    }
                }, SwipeToggleAction()
            )
        )
        // DefaultItemAnimator animates row insertions and removals, such as a point disappearing
        // after it is removed.
        dataBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        dataBinding.recyclerView.adapter = fastAdapter
        viewModel.stateLiveData.observe(this, PointListObserver(this, 1))
    }

    override val hasDrawer = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override val screenName: String
        get() = "point_list"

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
            // The surface's direct parent must be the SwipeLayout, otherwise this cast throws
            // ClassCastException.
            val surfaceView = view.parent as SwipeLayout
            // Both flags passed to open and close are true; the else branch takes the remaining
            // status, such as a row left partway through a drag.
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
            // Returning true consumes the long press, so the surface's click hook does not also
            // fire for it.
            return true
        }
    }
}
