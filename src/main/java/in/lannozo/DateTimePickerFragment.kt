/*
 * A dialog that collects a date and a time as text, one picker per button, and then records a
 * booking of the given catalog entry. Each picker writes its formatted answer into date or time
 * and onto its button. Book now acts only once both are set. It looks up the entry in
 * CartListActivity.categoryList by categoryParent and title, raises that entry's counter in shared
 * preferences, closes the dialog, and asks a CartListActivity host to redraw from the store.
 */
package `in`.lannozo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import `in`.lannozo.cart.CartListActivity
import java.util.Calendar

/**
 * Asks for a date and a time for one catalog item; Book now puts one of it into the cart
 * ("CartPreferences", "cart_item_<id>") and has the host screen reload.
 */
class DateTimePickerFragment(
    private val categoryParent: String,
    private val title: String,
    private val finalPrice: String
) : DialogFragment() {

    /**
     * Both stay null until the matching picker's positive answer, and Book now checks both.
     */
    private var date: String? = null
    private var time: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_date_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.itemTittle).text = title
        view.findViewById<TextView>(R.id.itemPrice).text = "₹$finalPrice"
        val dateButton = view.findViewById<Button>(R.id.selectDateButton)
        val timeButton = view.findViewById<Button>(R.id.selectTimeButton)
        // Taken once when the view is built, so both pickers open preset to that moment rather
        // than to the time of the click.
        val now = Calendar.getInstance()

        dateButton.setOnClickListener {
            // The picker's month is 0-based, hence month + 1: day 4 with month index 0 becomes
            // 04/01 followed by the four-digit year, and the button then shows that text.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                date = "%02d/%02d/%d".format(day, month + 1, year)
                dateButton.text = date
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }
        timeButton.setOnClickListener {
            // The true argument asks for a 24-hour clock, matching HOUR_OF_DAY; hour 9 and minute
            // 5 become 09:05.
            TimePickerDialog(requireContext(), { _, hour, minute ->
                time = "%02d:%02d".format(hour, minute)
                timeButton.text = time
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }
        view.findViewById<Button>(R.id.bookNowButton).setOnClickListener {
            // If either is missing, the dialog stays open and the cart is untouched; only a toast
            // appears.
            if (date == null || time == null) {
                Toast.makeText(requireContext(), "Please select a date and a time", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // first throws NoSuchElementException unless some entry matches both categoryParent
            // and title, so the pair must name an entry in the catalog list.
            val item = CartListActivity.categoryList.first {
                it.categoryParent == categoryParent && it.title == title
            }
            val sharedPreferences =
                requireContext().getSharedPreferences("CartPreferences", Context.MODE_PRIVATE)
            val key = "cart_item_${item.id}"
            // A missing key counts as 0, so the first booking stores 1 and each later one adds 1.
            // apply updates the in-memory preferences at once, which the reload right after relies
            // on.
            sharedPreferences.edit().putInt(key, sharedPreferences.getInt(key, 0) + 1).apply()
            // Only a CartListActivity host is told to reload; under any other host the dialog just
            // closes.
            dismiss()
            (activity as? CartListActivity)?.reload()
        }
    }
}
