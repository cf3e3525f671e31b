/*
 * Drives CartItemActivity under Robolectric against the same "CartPreferences" store the activity
 * reads, checking the rendered lines, the total, removal and the payment round trip. Each test
 * seeds the cart through open(), builds the activity, then drains the main looper before reading
 * rows, because rows are bound only after posted work runs. Each row is flattened into one string
 * and the rows are sorted, so the assertions do not depend on adapter order.
 */
package `in`.lannozo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.lannozo.cart.CartItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    /**
     * The cart holds int counts under keys "cart_item_<id>". The tests write and read them
     * directly, so this key format must match the one the activity uses.
     */
    private val cart = RuntimeEnvironment.getApplication().getSharedPreferences("CartPreferences", Context.MODE_PRIVATE)

    /** id 2 (₹50) twice and id 5 (₹44, another category) once: ₹144. */
    private fun open(): CartItemActivity {
        // commit() finishes the write before buildActivity runs, so the activity sees both entries
        // when it loads the cart.
        cart.edit().putInt("cart_item_2", 2).putInt("cart_item_5", 1).commit()
        val activity = Robolectric.buildActivity(CartItemActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun CartItemActivity.lines(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so !!
        // fails the test if a row is off screen.
        return (0 until rv.adapter!!.itemCount).map { position ->
            val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
            // Texts are joined with no separator. For id 5, the name, calculation and amount views
            // together give "Gemstone Consultation44 x 1 = ₹44".
            listOf(R.id.name, R.id.calc_amount, R.id.amount).joinToString("") {
                row.findViewById<TextView>(it).text.toString()
            }
        }.sorted()
    }

    private fun CartItemActivity.total() = findViewById<TextView>(R.id.total_amount).text.toString()

    @Test
    fun showsTheCartLinesAndTheirTotal() {
        val activity = open()
        // After sorting, Gemstone comes before Pitra, whose name carries a line break. The total
        // is 50 × 2 + 44 × 1 = 144.
        assertEquals(listOf("Gemstone Consultation44 x 1 = ₹44", "Pitra Dosh\nShanti Pooja50 x 2 = ₹100"), activity.lines())
        assertEquals("₹144", activity.total())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.amount_parent).visibility)
    }

    @Test
    fun removeTakesTheLineOutOfTheCart() {
        val activity = open()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.name).text.startsWith("Pitra") }
        row.findViewById<View>(R.id.remove).performClick()
        assertEquals(listOf("Gemstone Consultation44 x 1 = ₹44"), activity.lines())
        assertEquals("₹44", activity.total())
        // A default of -1 tells a missing key from a stored value. Removal leaves the key in place
        // with a count of 0, and the other item is untouched.
        assertEquals(0, cart.getInt("cart_item_2", -1))
        assertEquals(1, cart.getInt("cart_item_5", -1))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun proceedAsksForTheTotalAndAnOkAnswerEmptiesTheCart() {
        val activity = open()
        activity.findViewById<View>(R.id.proceed_btn).performClick()
        // The started intent wraps the payment intent as EXTRA_INTENT, so the UPI VIEW intent is
        // read from that extra.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1212, request.requestCode)
        @Suppress("DEPRECATION")
        val payment = request.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, payment.action)
        // am=144 is the same ₹144 total shown on screen.
        assertEquals("upi://pay?am=144&cu=INR", payment.dataString)

        // A cancelled result leaves the counts unchanged and keeps the activity open.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(2, cart.getInt("cart_item_2", 0))
        assertFalse(activity.isFinishing)

        // The same request answered with RESULT_OK clears every stored preference, sets RESULT_OK
        // and finishes the activity.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(cart.all.isEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyCartHidesTheTotal() {
        // Nothing is seeded, so the cart is empty; Robolectric gives each test fresh application
        // state.
        val activity = Robolectric.buildActivity(CartItemActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), activity.lines())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.amount_parent).visibility)
    }
}
