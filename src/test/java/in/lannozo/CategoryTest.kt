/*
 * Robolectric tests that drive the category list screen: they open CartListActivity with a
 * category as title, read cards through the adapter's view holders, answer the booking dialog's
 * pickers and click buttons. Each check compares the screen against the CartPreferences counts
 * stored under cart_item_<id>. The summary counts distinct items with a positive count across the
 * whole cart and totals count times price.
 */
package `in`.lannozo

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.lannozo.cart.CartItemActivity
import `in`.lannozo.cart.CartListActivity
import `in`.lannozo.databinding.CategoriesLiBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CategoriesAdapter

@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    /**
     * Read and written directly, so tests can seed counts before opening the screen and check what
     * it stored. Robolectric gives each test a fresh application, so the store starts empty.
     */
    private val cart = RuntimeEnvironment.getApplication().getSharedPreferences("CartPreferences", Context.MODE_PRIVATE)

    private fun open(title: String = "E POOJA"): CartListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CartListActivity::class.java).putExtra("title", title)
        return Robolectric.buildActivity(CartListActivity::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Card of catalog id 2 ("Pitra Dosh\nShanti Pooja", ₹50), the first of "E POOJA". */
    private fun CartListActivity.card(position: Int = 0): CategoriesLiBinding {
        // View holders exist only after the posted layout pass runs; without idling, the lookup
        // returns null and the cast fails.
        idle()
        val rv = findViewById<RecyclerView>(R.id.rv)
        return (rv.findViewHolderForAdapterPosition(position) as CategoriesAdapter.ViewHolder).binding
    }

    private fun CartListActivity.summary(): String? {
        val summary = findViewById<View>(R.id.order_info_parent)
        // A null result stands for a hidden summary, which the screen shows only while some item
        // has a count above 0.
        if (summary.visibility != View.VISIBLE) return null
        return summary.findViewById<TextView>(R.id.itemCount).text.toString() + " " +
            summary.findViewById<TextView>(R.id.item_total).text
    }

    /** Answers the date or time picker that the button opens. */
    private fun pick(button: View, answer: (AlertDialog) -> Unit) {
        button.performClick()
        // The date and time pickers are AlertDialog subclasses, so the latest dialog is the one
        // the button just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        answer(dialog)
        // Pressing the positive button fires the fragment's listener, which stores the text even
        // when answer changed nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun CartListActivity.bookingDialog() =
        supportFragmentManager.findFragmentByTag("datetime_picker_fragment") as DateTimePickerFragment?

    @Test
    fun gridShowsTheCategoryCards() {
        val activity = open()
        assertEquals("E POOJA", activity.supportActionBar!!.title)
        // E POOJA holds three entries; position 1 is id 4 at ₹39, the entry whose count the
        // checkout test later sets to 3.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        val card = activity.card(1)
        assertEquals("Mangal Dosh\nNivaran Pooja", card.itemTittle.text.toString())
        assertEquals("₹39", card.itemPrice.text.toString())
        assertEquals("₹499", card.itemCutPrice.text.toString())
        assertTrue(card.itemCutPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("20% off", card.itemOff.text.toString())
        assertEquals(View.VISIBLE, card.addLinearLayout.visibility)
        assertNull(activity.summary())
    }

    @Test
    fun bookNowWithDateAndTimePutsTheItemInTheCart() {
        val activity = open()
        activity.card().addLinearLayout.performClick()
        idle()
        val view = activity.bookingDialog()!!.requireView()
        assertEquals("₹50", view.findViewById<TextView>(R.id.itemPrice).text.toString())

        // The fragment shows this month index 11 as 12 because it adds one.
        pick(view.findViewById<View>(R.id.selectDateButton)) { (it as DatePickerDialog).updateDate(2026, 11, 24) }
        pick(view.findViewById<View>(R.id.selectTimeButton)) { (it as TimePickerDialog).updateTime(9, 5) }
        assertEquals("24/12/2026", view.findViewById<TextView>(R.id.selectDateButton).text.toString())
        assertEquals("09:05", view.findViewById<TextView>(R.id.selectTimeButton).text.toString())

        view.findViewById<View>(R.id.bookNowButton).performClick()
        idle()
        assertNull(activity.bookingDialog())
        // Id 2 went from absent to 1. The card now shows the counter in place of the add area, and
        // the summary reads 1 distinct item at 1 × ₹50.
        assertEquals(1, cart.getInt("cart_item_2", 0))
        val card = activity.card()
        assertEquals(View.VISIBLE, card.linearLayout.visibility)
        assertEquals(View.GONE, card.addLinearLayout.visibility)
        assertEquals("1", card.itemCount.text.toString())
        assertEquals("1 items ₹50", activity.summary())
    }

    @Test
    fun bookNowWithoutDateOrTimeAddsNothing() {
        val activity = open()
        activity.card().addLinearLayout.performClick()
        idle()
        val view = activity.bookingDialog()!!.requireView()
        // Answering only the date leaves time null, so Book now must toast and keep the dialog
        // open.
        pick(view.findViewById<View>(R.id.selectDateButton)) {}
        view.findViewById<View>(R.id.bookNowButton).performClick()
        idle()
        assertEquals("Please select a date and a time", ShadowToast.getTextOfLatestToast())
        assertNotNull(activity.bookingDialog())
        assertTrue(cart.all.isEmpty())
        assertNull(activity.summary())
    }

    @Test
    fun plusAndMinusChangeTheCountAtOnceAndNeverBelowZero() {
        cart.edit().putInt("cart_item_2", 1).commit()
        val activity = open()
        activity.card().plusButton.performClick()
        // The store changes at once, with no reload; 2 × ₹50 gives ₹100, still as 1 distinct item.
        assertEquals(2, cart.getInt("cart_item_2", 0))
        assertEquals("2", activity.card().itemCount.text.toString())
        assertEquals("1 items ₹100", activity.summary())

        activity.card().minusButton.performClick()
        activity.card().minusButton.performClick()
        // The default of -1 separates a stored 0 from a removed key: after 2 - 1 - 1 the key still
        // holds 0, and the card falls back to its add area.
        assertEquals(0, cart.getInt("cart_item_2", -1))
        assertEquals(View.VISIBLE, activity.card().addLinearLayout.visibility)
        assertNull(activity.summary())

        activity.card().minusButton.performClick()
        assertEquals(0, cart.getInt("cart_item_2", -1))
    }

    @Test
    fun summaryCountsDistinctItemsOfTheWholeCart() {
        cart.edit().putInt("cart_item_2", 2).putInt("cart_item_4", 1).putInt("cart_item_5", 1)
            .putInt("cart_item_6", 0).commit()
        // Ids 2, 4 and 5 have positive counts and 6 has 0, so 3 items; 2 × ₹50 + ₹39 for id 4 +
        // ₹44 for id 5 = ₹183.
        assertEquals("3 items ₹183", open().summary())
        cart.edit().putInt("cart_item_5", 0).commit()
        // Zeroing id 5 leaves 2 items and ₹100 + ₹39 = ₹139, and opening another category shows
        // the same whole-cart summary.
        assertEquals("2 items ₹139", open("Palmistry").summary())
    }

    @Test
    fun checkoutRoundTripReloadsCountsAndSummary() {
        val activity = open()
        activity.findViewById<View>(R.id.createOrder).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1010, request.requestCode)
        assertEquals(CartItemActivity::class.java.name, request.intent.component!!.className)

        // The count changes while the list screen is away. Delivering RESULT_OK must make it
        // reread the store, so card 1 shows 3 and the summary 3 × ₹39 = ₹117.
        cart.edit().putInt("cart_item_4", 3).commit()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals("3", activity.card(1).itemCount.text.toString())
        assertEquals("1 items ₹117", activity.summary())
    }

    @Test
    fun upArrowClosesBothScreens() {
        val list = open()
        // android.R.id.home is the id the toolbar's up arrow reports, and both screens must finish
        // on it.
        list.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(list.isFinishing)
        val item = Robolectric.buildActivity(CartItemActivity::class.java).setup().get()
        item.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(item.isFinishing)
    }
}
