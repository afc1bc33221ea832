/*
 * Robolectric tests for the three route list screens. Each test seeds rows through the
 * repository's DAO inside io and builds the activity. It then waits in rows until the observed
 * list has laid out the expected number of children before clicking buttons in a row. Database
 * checks use await, so a write started by a click has landed before it is asserted. Setup clears
 * AppDatabase.INSTANCE before making a new RouteViewModel, and close() releases the database after
 * each test.
 */
package com.obrevia.action.routes

import app.closeDatabase
import app.freshViewModelFactory
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.await
import app.binding.ItemSettingsBinding
import app.binding.ItemSwipeBinding
import app.io
import app.route.RouteViewModel
import app.route2.Route
import com.MpFish.ObreVia.R
import com.obrevia.action.details.RouteDetailsActivity
import com.obrevia.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteListsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var repository: RouteViewModel

    @Before
    fun open() {
        // lifecycle keeps the first test's application in its static view model factory
        freshViewModelFactory()
        // Clearing the cached instance before RouteViewModel is built makes the repository open a
        // database for this test instead of reusing the previous test's one.
        AppDatabase.INSTANCE = null
        repository = RouteViewModel(app)
    }

    @After
    fun close() {
        closeDatabase()
    }

    /**
     * Inserts one route of the given type and returns what insertRoute returns through io; the
     * first test passes that value on as the id the details screen must receive.
     */
    private fun save(type: String, name: String) = io { repository.routeDao.insertRoute(Route(time = 0L, type = type, name = name)) }

    /** The rows of the list once the observer has filled it, by their titles. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Polls up to 100 times with 20 ms sleeps, about 2 s. Each pass drains the main looper so
        // LiveData deliveries run, then measures and lays the list out at 480 by 800 so the
        // RecyclerView creates its children. A count of 0 returns an empty list once the list has
        // no children.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            if (list.childCount == count) return (0 until count).map { list.getChildAt(it) }
            Thread.sleep(20)
        }
        throw AssertionError("expected $count rows, have ${list.childCount}")
    }

    private fun title(row: View) = DataBindingUtil.getBinding<ItemSwipeBinding>(row)!!.titleView.text.toString()

    @Test
    fun routeListShowsRoutesOpensDetailsAndRemoves() {
        val lakeId = save("ROUTE", "Lake loop")
        save("ROUTE", "River run")
        // The POINT row is seeded so the two-row check below shows that the route list leaves
        // points out.
        save("POINT", "Harbour")
        val activity = Robolectric.buildActivity(RouteListActivity::class.java).setup().get()
        val list = activity.dataBinding.recyclerView

        val rows = rows(list, 2)
        assertEquals(setOf("Lake loop", "River run"), rows.map { title(it) }.toSet())
        val lake = rows.first { title(it) == "Lake loop" }
        lake.findViewById<View>(R.id.detail).performClick()
        // The click only records the intent on the shadow activity; the test checks that it names
        // the details screen and carries the row's id under "id".
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RouteDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(lakeId, started.getLongExtra("id", 0L))

        lake.findViewById<View>(R.id.remove).performClick()
        // Waits for the DAO's route query to shrink to one before the list is checked, so the
        // delete has reached the database first.
        assertEquals(listOf("River run"), repository.routeDao.getRoutes().await { it?.size == 1 }!!.map { it.name })
        rows(list, 1)
    }

    @Test
    fun pointListShowsPointsAndRemoves() {
        save("ROUTE", "Lake loop")
        save("POINT", "Harbour")
        val activity = Robolectric.buildActivity(PointListActivity::class.java).setup().get()

        val row = rows(activity.dataBinding.recyclerView, 1).single()
        assertEquals("Harbour", title(row))
        row.findViewById<View>(R.id.remove).performClick()
        // Polls the point query until it comes back empty after the remove click.
        assertTrue(repository.routeDao.getPointRoutes().await { it?.isEmpty() == true }!!.isEmpty())
        // with no point left the empty text takes the list's place
        rows(activity.dataBinding.recyclerView, 0)
        assertEquals(View.VISIBLE, activity.dataBinding.emptyText.visibility)
        assertEquals(View.GONE, activity.dataBinding.recyclerView.visibility)
    }

    @Test
    fun favouriteChooserTogglesFavouriteAndBackKeepsTheChoice() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Seeded false, so a true read after back can only come from the screen writing the choice
        // when it is left.
        prefs.edit().putBoolean("favoriteRoutesState", false).apply()
        val id = save("ROUTE", "Lake loop")
        val controller = Robolectric.buildActivity(FavoriteRouteListActivity::class.java).setup()

        val row = rows(controller.get().dataBinding.recyclerView, 1).single()
        DataBindingUtil.getBinding<ItemSettingsBinding>(row)!!.enableSwitch.performClick()
        // Polls the route by id until favorite reads true, since the switch click does not write
        // synchronously with the test.
        assertTrue(repository.routeDao.observeById(id).await { it?.favorite == true }!!.favorite)

        controller.get().onBackPressed()
        assertTrue(prefs.getBoolean("favoriteRoutesState", false))
    }
}
