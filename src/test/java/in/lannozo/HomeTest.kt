/*
 * Exercises MainActivity's service list, its toolbar menu that opens a CartListActivity category,
 * reloading on resume and on pull-to-refresh, and navigation into CartItemActivity. JUnit creates
 * a new instance for each test, so each test gets its own activity built through setup(). The list
 * fills on another thread, so tests call awaitItems before touching rows.
 */
package `in`.lannozo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.lannozo.cart.CartItemActivity
import `in`.lannozo.cart.CartListActivity
import `in`.lannozo.cart.MainCartAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Both getters look the view up again on every access, so they always reflect the current
     * adapter.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)
    private val adapter get() = list.adapter as MainCartAdapter

    /** updateItems diffs on a background thread and swaps on the main looper. */
    private fun awaitItems(count: Int) {
        // Polls up to 200 times, about 2 s, and idles the main looper on each pass so the posted
        // swap can run. The final assertEquals reports the count that was actually reached.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves awaitItems itself, not just one pass.
            if (adapter.itemCount == count) return
            Thread.sleep(10)
        }
        assertEquals(count, adapter.itemCount)
    }

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun launcherShowsServicesAndItsMenuOpensACategory() {
        awaitItems(3)
        val names = (0..2).map { row(it).findViewById<TextView>(R.id.itemTittle).text.toString() }
        assertEquals(listOf("Brochures Designing", "Business Card", "Graphics Designing for business"), names)
        assertEquals("₹100/Page", row(1).findViewById<TextView>(R.id.itemPrice).text.toString())

        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals("E POOJA", menu.getItem(0).title.toString())
        // The menu has one entry for each distinct categoryParent, in first-seen order, with "E
        // POOJA" first.
        assertEquals(
            CartListActivity.categoryList.map { it.categoryParent }.distinct(),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )
        // The fourth menu entry starts CartListActivity with that category's title as the "title"
        // extra.
        activity.onOptionsItemSelected(menu.getItem(3))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CartListActivity::class.java.name, started.component!!.className)
        assertEquals("Evil Eye (Nazar Lagna)", started.getStringExtra("title"))

        // Building the category screen from the captured intent checks that the extra alone is
        // enough for its title and three rows.
        val category = Robolectric.buildActivity(CartListActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Evil Eye (Nazar Lagna)", category.supportActionBar!!.title)
        assertEquals(3, category.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun resumeAndPullToRefreshReloadTheListThroughUpdateItems() {
        awaitItems(3)
        // The list is emptied through addAll before each reload, so awaitItems(3) only passes once
        // the reload has brought the services back.
        adapter.addAll(emptyList())
        controller.pause().resume()
        awaitItems(3)

        adapter.addAll(emptyList())
        val refreshLayout = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = true
        // The test reads SwipeRefreshLayout's private mListener by reflection so it can call
        // onRefresh without a swipe gesture. This depends on that field name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh handler turns the spinner off before returning, while the items arrive
        // later.
        assertFalse(refreshLayout.isRefreshing)
        awaitItems(3)
    }

    @Test
    fun aServiceOpensItsItemScreen() {
        awaitItems(3)
        row(2).findViewById<View>(R.id.add_linearLayout).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CartItemActivity::class.java.name, started.component!!.className)
        assertEquals("Graphics Designing for business", started.getStringExtra("title"))
        assertEquals("100", started.getStringExtra("price"))
        // Only the file-name suffix is checked, not the whole URL.
        assertTrue(started.getStringExtra("url")!!.endsWith("1600w-D1hColi2xJM-1024x1024.webp"))

        // The title is replaced with one that contains a line break. The item screen shows it with
        // a space, and price "100" gives both "₹100/Page" and a total of ₹100.
        started.putExtra("title", "Brochures\nDesigning")
        val item = Robolectric.buildActivity(CartItemActivity::class.java, started).setup().get()
        assertEquals("Brochures Designing", item.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("₹100/Page", item.findViewById<TextView>(R.id.calc_amount).text.toString())
        assertEquals("₹100", item.findViewById<TextView>(R.id.total_amount).text.toString())
    }

    @Test
    fun createOrderOpensTheItemScreenWithoutExtras() {
        activity.findViewById<View>(R.id.createOrder).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(CartItemActivity::class.java.name, started.component!!.className)
        // The button starts the screen with no extras at all.
        assertEquals(null, started.extras)
    }
}
