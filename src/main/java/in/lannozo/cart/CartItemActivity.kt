/*
 * Shows the checkout: the product from the intent at the top, and below it each stored cart line
 * matched to CartListActivity.categoryList, with the total. Counts live in the private
 * CartPreferences file as Int values under cart_item_<id> keys, and the companion reads them back
 * and joins them to categories. Removing a line stores a count of 0, which fetchCartItems then
 * drops. Proceed sends the total to a UPI payment app, and a RESULT_OK answer wipes the file and
 * closes with RESULT_OK.
 */
package `in`.lannozo.cart

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import `in`.lannozo.R
import `in`.lannozo.databinding.ActivityCartItemBinding
import unnamed.CartAddItem
import unnamed.CategoryModel

class CartItemActivity : AppCompatActivity(), CartOrderAdapter.ItemClickListener {
    var binding: ActivityCartItemBinding? = null
    /**
     * Starts empty; showCartItems hands it the current lines, and this activity receives its
     * remove taps.
     */
    private val adapter = CartOrderAdapter(arrayListOf(), this, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartItemBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.supplierSwipeRefresh.isEnabled = false
        setUpToolbar()
        getIntentValues()
        setRecycler()
        onClick()
    }

    private fun getIntentValues(){
        // Missing extras fall back to empty text and a price of "0", so the screen shows ₹0 rather
        // than a blank amount.
        val title = intent.getStringExtra("title")?:""
        val price = intent.getStringExtra("price")?:"0"
        val url = intent.getStringExtra("url")?:""
        binding?.name?.setText(title.replace("\n"," "))
        binding?.calcAmount?.setText("₹$price/Page")
        binding?.totalAmount?.setText("₹$price")
        binding?.let {
            Glide.with(getContext()).load(url).into(it.pic)
        }

    }

    private fun setRecycler() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapter
        showCartItems()
    }

    /**
     * Rereads the preferences on every call, so after a removal both the list and the total follow
     * the new stored counts.
     */
    private fun showCartItems() {
        val cartList = ArrayList(
            fetchCartItems(CartListActivity.categoryList, fetchAllCartItemsFromSharedPreferences(this))
        )
        adapter.addItem(cartList)
        calculateTotalAmount(cartList)
    }

    /**
     * Remove on a checkout line: the line leaves the cart, the list and the total follow.
     */
    override fun onItemClicked(category: CategoryModel) {
        removeFromCart(category)
        showCartItems()
    }

    private fun onClick() {
        // The phone's payment app is asked for the cart total; its answer reaches onActivityResult.
        binding!!.proceedBtn.setOnClickListener {
            val payment = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?am=${getTotalAmount()}&cu=INR"))
            startActivityForResult(Intent.createChooser(payment, null), 1212)
        }
    }

    private fun removeFromCart(category: CategoryModel) {
        // A stored count of 0 takes the line out of the cart.
        val cartItem = CartAddItem(category.id, 0)
        saveCartItemToSharedPreferences(this, cartItem)
        setResult(RESULT_OK)
    }

    private fun getTotalAmount() : Int{
        var totalAmount = 0

        val cartList =
            fetchCartItems(CartListActivity.categoryList, fetchAllCartItemsFromSharedPreferences(this))

        // Besides summing, this makes the amount panel visible when any line exists.
        if(cartList.isNotEmpty()){
            binding?.amountParent?.visibility = View.VISIBLE
            cartList.forEach { item ->
                if (item.count > 0) {
                    totalAmount += item.count * item.finalPrice.toInt()
                }
            }
        }

        return totalAmount
    }

    private fun saveCartItemToSharedPreferences(context: Context, cartItem: CartAddItem) {
        val editor = context.getSharedPreferences("CartPreferences", MODE_PRIVATE).edit()
        // One key per product id, so a later save overwrites the earlier count for the same id.
        editor.putInt("cart_item_${cartItem.id}", cartItem.count)
        editor.apply()
    }

    private fun setUpToolbar() {
        // Any exception while setting up the toolbar is caught and the screen goes on without it.
        try {
            binding!!.khataViewToolbar.overflowIcon = ContextCompat.getDrawable(
                this,
                R.drawable.ic_more_vert_white_24dp
            )
            setSupportActionBar(binding!!.khataViewToolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding!!.supplierProgress.visibility = View.VISIBLE
        } else {
            binding!!.supplierProgress.visibility = View.GONE
        }
    }

    private fun getContext(): Context {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the proceed button's request is handled, and only a RESULT_OK answer empties the
        // cart; a cancelled payment leaves it as it is.
        if (requestCode == 1212) {
            if (resultCode == RESULT_OK) {
                clearSharedPreferences()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun clearSharedPreferences() {
        val sharedPreferences: SharedPreferences =
            getContext().getSharedPreferences("CartPreferences", MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // clear removes every key in CartPreferences, not only the cart_item_ entries.
        editor.clear()
        editor.apply()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so Home goes back and any other item is consumed with no
        // action.
        return true
    }

    /**
     * An empty list hides the amount panel; otherwise each line with a positive count adds count
     * times its Int price, e.g. 3 × 40 and 1 × 25 show ₹145.
     */
    private fun calculateTotalAmount(categoryList: ArrayList<CategoryModel>) {
        if (categoryList.isNullOrEmpty()) {
            binding?.amountParent?.visibility = View.GONE
        } else {
            binding?.amountParent?.visibility = View.VISIBLE
            var totalAmount = 0
            categoryList.forEach { item ->
                if (item.count > 0) {
                    totalAmount += item.count * item.finalPrice.toInt()
                }
            }
            binding?.totalAmount?.setText("₹$totalAmount")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun fetchAllCartItemsFromSharedPreferences(context: Context): List<CartAddItem> {
            val sharedPreferences = context.getSharedPreferences("CartPreferences", Context.MODE_PRIVATE)
            val allEntries = sharedPreferences.all
            val cartList = mutableListOf<CartAddItem>()

            for ((key, value) in allEntries) {
                // Entries with another prefix or a non-Int value are skipped; a key cart_item_42
                // holding 3 becomes CartAddItem(42, 3).
                if (key.startsWith("cart_item_") && value is Int) {
                    val itemId = key.removePrefix("cart_item_").toInt()
                    cartList.add(CartAddItem(itemId, value))
                }
            }
            return cartList
        }
        fun fetchCartItems(categoryList: List<CategoryModel>, cartItems: List<CartAddItem>): List<CategoryModel> {
            val cartList = mutableListOf<CategoryModel>()

            // Keeps the order of cartItems; ids not found in categoryList and counts of 0 or less
            // are dropped, and each kept line is a copy of its category with the stored count.
            cartItems.forEach { cartItem ->
                val category = categoryList.firstOrNull { it.id == cartItem.id }
                category?.let {
                    if (cartItem.count > 0) {
                        cartList.add(it.copy(count = cartItem.count))
                    }
                }
            }
            return cartList
        }
    }
}
