/*
 * Shows the favorite routes list. onCreate wires a view model's state into the inherited data
 * binding and adapter, attaches click hooks to each row's switch and option view, and starts
 * observing the state. Flipping a row's switch stores the switch's new checked state through the
 * view model. Tapping the option view opens the route details screen for that row's identifier.
 * Leaving with the back button records a preference flag before the activity finishes.
 */
package com.obrevia.action.routes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.obrevia.action.details.RouteDetailsActivity
import com.obrevia.ui.AbstractObjectListActivity
import app.routes.FavoriteRoutesItem as FavoriteRouteItem
import app.routes.FavoriteRoutesViewModel
import routelist.setFavorite
import app.settings.ProductsOrRoutesObserver
import timber.log.Timber

class FavoriteRouteListActivity : AbstractObjectListActivity<FavoriteRouteItem>() {
    lateinit var viewModel: FavoriteRoutesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the binding and the hooks below, since both read it;
        // ViewModelProvider returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this)[FavoriteRoutesViewModel::class.java]
        dataBinding.setData(viewModel.stateLiveData)
        fastAdapter.addEventHooks(
            listOf(
                object : ClickEventHook<FavoriteRouteItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        // The safe cast makes this return null for any other holder type, so such
                        // rows get no switch hook.
                        return (viewHolder as? FavoriteRouteItem.ViewHolder)?.binding?.enableSwitch
                    }

                    override fun onClick(
                        view: View,
                        position: Int,
                        fastAdapter: FastAdapter<FavoriteRouteItem>,
                        item: FavoriteRouteItem
                    ) {
                        Timber.d("toggle favorite state at ${item.name} with position $position ")
                        // The switch has already toggled when the click arrives, so isChecked is
                        // the value the user just chose. For example, turning a switch on passes
                        // true.
                        viewModel.setFavorite(item.identifier, (view as SwitchMaterial).isChecked)
                    }
                },
                object : ClickEventHook<FavoriteRouteItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        // Unlike the switch hook, this cast is unchecked, so every holder bound
                        // here must be a FavoriteRouteItem.ViewHolder.
                        return (viewHolder as FavoriteRouteItem.ViewHolder).binding.checkedOption
                    }

                    override fun onClick(
                        view: View,
                        position: Int,
                        fastAdapter: FastAdapter<FavoriteRouteItem>,
                        item: FavoriteRouteItem
                    ) {
                        val intent =
                            Intent(this@FavoriteRouteListActivity, RouteDetailsActivity::class.java)
                        intent.putExtra("id", item.identifier)
                        startActivity(intent)
                    }
                }
            )
        )
        dataBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        dataBinding.recyclerView.adapter = fastAdapter
        viewModel.stateLiveData.observe(
            this,
            ProductsOrRoutesObserver(this, 1)
        )
    }

    override fun onBackPressed() {
        // The flag is written before super.onBackPressed finishes the activity; edit from core-ktx
        // applies the change asynchronously by default.
        viewModel.preferencesLazy.value.preferences.edit {
            putBoolean("favoriteRoutesState", true)
        }
        super.onBackPressed()
    }

    override val hasDrawer = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the menu show without adding any items to it.
        return true
    }
    override val screenName: String
        get() = "favorite_route_list"
}
