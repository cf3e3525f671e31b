/*
 * Shows a two-column grid of the built-in catalog entries whose parent equals the "title" extra of
 * the launching intent, and keeps a cart count for each entry in a private preferences file under
 * keys of the form "cart_item_<id>". Plus and minus clicks from the adapter write the new count to
 * that file and then call refresh. Refresh rereads every stored key, matches the ids against the
 * whole catalog, and shows or hides the order summary bar. onCreate must set the binding,
 * preferences and adapter before the first refresh, because refresh reads all three. Coming back
 * with RESULT_OK from the order screen calls reload, which rereads the counts into a fresh grid
 * list.
 */
package `in`.lannozo.cart

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lannozo.DateTimePickerFragment
import `in`.lannozo.R
import `in`.lannozo.databinding.ActivityCartListBinding
import unnamed.CartAddItem
import unnamed.CategoriesAdapter
import unnamed.CategoryModel

class CartListActivity : AppCompatActivity(), CategoriesAdapter.ItemClickListener {

    /**
     * View binding for the activity layout; it is set in onCreate before any other member touches
     * a view, so the lateinit fields are ready for every later callback.
     */
    private lateinit var binding: ActivityCartListBinding


    /**
     * Copies of the catalog entries for this screen's title, with counts filled from preferences.
     * This field shadows the companion property of the same name, so the full catalog must always
     * be reached as Companion.categoryList.
     */
    private lateinit var categoryList: MutableList<CategoryModel>
    /**
     * The grid adapter. Its forCart flag is switched by refresh, so refresh must not run before
     * this field is assigned.
     */
    private lateinit var adapter: CategoriesAdapter
    /**
     * The file that holds the cart. It is opened once here, and mapCountWithCategoryList opens the
     * same "CartPreferences" name again, so both read the same store.
     */
    private lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("CartPreferences", MODE_PRIVATE)

        // Pull-to-refresh is turned off. The grid is refreshed only through reload and refresh.
        binding.supplierSwipeRefresh.isEnabled = false
        // A missing extra becomes an empty title. No catalog entry has an empty categoryParent, so
        // the grid would then be empty.
        val title = intent.getStringExtra("title") ?: ""
        binding.khataViewToolbar.title = title

        setUpToolbar()

        // For example, the title "E POOJA" keeps ids 2, 4 and 1 in catalog order, each copied with
        // its stored count or 0.
        categoryList = mapCountWithCategoryList(Companion.categoryList.filter { it.categoryParent == title })
        val rv = binding.rv
        rv.layoutManager = GridLayoutManager(this, 2)
        adapter = CategoriesAdapter(categoryList as ArrayList<CategoryModel>, this, this)
        rv.adapter = adapter
        // Runs after the adapter is assigned, because refresh sets forCart on it.
        refresh()

        // Opens the order screen with request code 1010. onActivityResult matches that same code
        // before reloading.
        binding.createOrder.setOnClickListener {
            val intent = Intent(this, CartItemActivity::class.java)
            startActivityForResult(intent, 1010)
        }
    }




    /**
     * Only an OK result for request 1010 triggers a reload. A cancelled order screen leaves the
     * grid and the summary as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            reload()
        }
    }

    /**
     * Reloads the summary and the grid's counts from the cart; DateTimePickerFragment calls it too
     * after a booking.
     */
    fun reload() {
        // The summary is refreshed first. The grid list is then rebuilt from the catalog, so
        // counts changed on another screen replace the in-memory ones.
        refresh()
        val title = intent.getStringExtra("title") ?: ""
        categoryList =
            mapCountWithCategoryList(Companion.categoryList.filter { it.categoryParent == title })
        adapter.addItems(categoryList)
    }

    /**
     * Returns new copies of the given entries, each with count read from "cart_item_<id>", or 0
     * when the key is absent. The input entries are not changed.
     */
    private fun mapCountWithCategoryList(categoryList: List<CategoryModel>): MutableList<CategoryModel> {
        val sharedPreferences = getSharedPreferences("CartPreferences", MODE_PRIVATE)
        val fetchedList = categoryList.map { category ->
            category.copy(count = sharedPreferences.getInt("cart_item_${category.id}", 0))
        }
        return fetchedList.toMutableList()
    }

    /**
     * Puts the binding's toolbar in place as the action bar and shows the up arrow, which
     * onOptionsItemSelected handles as back.
     */
    private fun setUpToolbar() {
        try {
            binding.khataViewToolbar.overflowIcon =
                ContextCompat.getDrawable(this, R.drawable.ic_more_vert_white_24dp)
            setSupportActionBar(binding.khataViewToolbar)
            // This does not throw, because setSupportActionBar on the line above has just provided
            // the action bar.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
        }
    }


    /**
     * Adapter callback. It passes on the same CategoryModel object the adapter holds, so the count
     * change made in addToCart is seen by that object.
     */
    override fun onPlusButtonClicked(category: CategoryModel) {
        addToCart(category)
    }

    override fun onMinusButtonClicked(category: CategoryModel) {
        removeFromCart(category)
    }

    /**
     * Opens the date and time picker with the entry's parent, title and price string. The cart
     * count is not changed here.
     */
    override fun onItemClick(category: CategoryModel) {
        DateTimePickerFragment(category.categoryParent, category.title, category.finalPrice).show(
            supportFragmentManager,
            "datetime_picker_fragment"
        )
    }

    /**
     * Writes count+1 to preferences before raising the in-memory count. The save also runs
     * refresh, which reads preferences, so the summary already shows the new quantity. Example:
     * count 2 on id 4 stores 3 and the summary adds 3 × 39.
     */
    private fun addToCart(category: CategoryModel) {
        val cartItem = CartAddItem(category.id, category.count + 1)
        saveCartItemToSharedPreferences(this, cartItem)
        category.count += 1
    }

    /**
     * The guard keeps the stored count from going below zero, so a minus click at 0 does nothing.
     * A count that reaches 0 stays in the file as 0, but fetchCartItems drops it from the summary.
     */
    private fun removeFromCart(category: CategoryModel) {
        if (category.count > 0) {
            val cartItem = CartAddItem(category.id, category.count - 1)
            saveCartItemToSharedPreferences(this, cartItem)
            category.count -= 1
        }
    }

    /**
     * Stores one count and then recomputes the summary. apply updates the in-memory preferences at
     * once and writes to disk in the background, so the refresh that follows already reads the new
     * value.
     */
    private fun saveCartItemToSharedPreferences(context: Context, cartItem: CartAddItem) {
        val editor = sharedPreferences.edit()
        editor.putInt("cart_item_${cartItem.id}", cartItem.count)
        editor.apply()
        refresh()
    }


    /**
     * Turns stored cart entries into catalog copies carrying the stored counts. An entry is
     * dropped when its count is 0 or lower, or when no catalog item has its id. Example: {2→3,
     * 4→0, 99→1} gives only id 2 with count 3. Order follows the cart list, not the catalog.
     */
    private fun fetchCartItems(
        categoryList: List<CategoryModel>,
        cartItems: List<CartAddItem>
    ): MutableList<CategoryModel> {
        return cartItems.mapNotNull { cartItem ->
            categoryList.find { it.id == cartItem.id }?.copy(count = cartItem.count)
                .takeIf { cartItem.count > 0 }
        }.toMutableList()
    }

    /**
     * Collects every "cart_item_" key holding an Int, for example "cart_item_12"=2 becomes
     * CartAddItem(12, 2). Other keys, and values of other types, are skipped.
     */
    private fun fetchAllCartItemsFromSharedPreferences(sharedPreferences: SharedPreferences): MutableList<CartAddItem> {
        val allEntries = sharedPreferences.all
        return allEntries.mapNotNull { (key, value) ->
            if (key.startsWith("cart_item_") && value is Int) {
                val itemId = key.removePrefix("cart_item_").toInt()
                CartAddItem(itemId, value)
            } else null
        }.toMutableList()
    }

    /**
     * The whole built-in catalog. Entries share a categoryParent to form the groups opened by
     * title, and each id is also the suffix of its preferences key.
     */
    companion object {
        // A fresh list is built on every access
        val categoryList: List<CategoryModel>
            get() = listOf(
            CategoryModel(
                id = 2,
                title = "Pitra Dosh\nShanti Pooja",
                mrp = "399",
                finalPrice = "50",
                imageUrl = "https://i.imgur.com/9ZbeMpa.png",
                categoryParent = "E POOJA",
                count = 0,
                off = "20% off",
                unit = "kg"
            ),
            CategoryModel(
                id = 4,
                title = "Mangal Dosh\nNivaran Pooja",
                mrp = "499",
                finalPrice = "39",
                imageUrl = "https://i.imgur.com/CDuFNqn.png",
                categoryParent = "E POOJA",
                count = 0,
                off = "20% off",
                unit = "kg"
            ),
            CategoryModel(
                id = 1,
                title = "Maha Rudrabhishek Pooja",
                mrp = "599",
                finalPrice = "10",
                imageUrl = "https://i.imgur.com/4Fm4lmk.png",
                categoryParent = "E POOJA",
                count = 0,
                off = "20% off",
                unit = "kg"
            ),
            CategoryModel(
                id = 5,
                title = "Gemstone Consultation",
                mrp = "550",
                finalPrice = "44",
                imageUrl = "https://i.imgur.com/5TECvKb.png",
                categoryParent = "Gemstone Consultation",
                count = 0,
                off = "20% off",
                unit = "kg"
            ),
            CategoryModel(
                id = 6,
                title = "Face Reading",
                mrp = "530",
                finalPrice = "530",
                imageUrl = "https://i.imgur.com/KVoKZty.png",
                categoryParent = "Face Reading",
                count = 0,
                off = "20% off",
                unit = "1 piece"
            ),
            CategoryModel(
                id = 9,
                title = "Evil Eye\n(Nazar Lagna)\nFor Relationship",
                mrp = "499",
                finalPrice = "44",
                imageUrl = "https://i.imgur.com/34Iu0Af.png",
                categoryParent = "Evil Eye (Nazar Lagna)",
                count = 0,
                off = "20% off",
                unit = "3 pieces"
            ),
            CategoryModel(
                id = 10,
                title = "Evil Eye\n(Nazar Lagna)\nfor Career",
                mrp = "599",
                finalPrice = "147",
                imageUrl = "https://i.imgur.com/nXFH2vf.png",
                categoryParent = "Evil Eye (Nazar Lagna)",
                count = 0,
                off = "20% off",
                unit = "kg"
            ),
            CategoryModel(
                id = 11,
                title = "Evil Eye\n(Nazar Lagna)\nfor Business",
                mrp = "699",
                finalPrice = "153",
                imageUrl = "https://i.imgur.com/bcwWhAy.png",
                categoryParent = "Evil Eye (Nazar Lagna)",
                count = 0,
                off = "20% off",
                unit = "kg"
            ),
            CategoryModel(
                id = 12,
                title = "Shani Grah Shanti Kawach",
                mrp = "480",
                finalPrice = "55",
                imageUrl = "https://i.imgur.com/Zbw9won.png",
                categoryParent = "Kawach Consultation",
                count = 0,
                off = "20% off",
                unit = "250g"
            ),
            CategoryModel(
                id = 13,
                title = "MahaKali\nKawach",
                mrp = "650",
                finalPrice = "24",
                imageUrl = "https://i.imgur.com/ZWRJfK0.png",
                categoryParent = "Kawach Consultation",
                count = 0,
                off = "20% off",
                unit = "1 piece"
            ),
            CategoryModel(
                id = 15,
                title = "Palmistry",
                mrp = "490",
                finalPrice = "39",
                imageUrl = "https://i.imgur.com/NPrQsUc.png",
                categoryParent = "Palmistry",
                count = 0,
                off = "20% off",
                unit = "1 piece"
            ),
            CategoryModel(
                id = 16,
                title = "Green Capsicum",
                mrp = "41",
                finalPrice = "55",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/340626a.jpg?ts=1667470862",
                categoryParent = "Seasonal",
                count = 0,
                off = "20% off",
                unit = "250g"
            ),
            CategoryModel(
                id = 17,
                title = "Raw Mango Cut",
                mrp = "40",
                finalPrice = "95",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/361603a.jpg?ts=1683713331",
                categoryParent = "Seasonal",
                count = 0,
                off = "57% off",
                unit = "3 piece"
            ),
            CategoryModel(
                id = 18,
                title = "Pineapple",
                mrp = "117",
                finalPrice = "162",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/190320a.jpg?ts=1639563832",
                categoryParent = "Seasonal",
                count = 0,
                off = "27% off",
                unit = "2 piece"
            ),
            CategoryModel(
                id = 19,
                title = "Broccoli",
                mrp = "79",
                finalPrice = "105",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/369742a.jpg?ts=1639905261",
                categoryParent = "Exotics",
                count = 0,
                off = "24% off",
                unit = "1 unit"
            ),
            CategoryModel(
                id = 20,
                title = "Red Capsicum",
                mrp = "54",
                finalPrice = "75",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/39394a.jpg?ts=1630386392",
                categoryParent = "Exotics",
                count = 0,
                off = "28% off",
                unit = "200g"
            ),
            CategoryModel(
                id = 21,
                title = "Yellow Capsicum",
                mrp = "54",
                finalPrice = "73",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/39395a.jpg?ts=1637670077",
                categoryParent = "Exotics",
                count = 0,
                off = "26% off",
                unit = "200g"
            ),
            CategoryModel(
                id = 22,
                title = "Indian Avocado",
                mrp = "134",
                finalPrice = "158",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/341549a.jpg?ts=1635841077",
                categoryParent = "Exotics",
                count = 0,
                off = "15% off",
                unit = "100g"
            ),
            CategoryModel(
                id = 23,
                title = "Dried Apricots",
                mrp = "237",
                finalPrice = "315",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/455661a.jpg?ts=1654067136",
                categoryParent = "Exotics",
                count = 0,
                off = "24% off",
                unit = "100g"
            ),
            CategoryModel(
                id = 24,
                title = "Parsley",
                mrp = "30",
                finalPrice = "39",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/443554a.jpg?ts=1681995730",
                categoryParent = "Exotics",
                count = 0,
                off = "23% off",
                unit = "5 piece"
            ),
            CategoryModel(
                id = 25,
                title = "Curry Leaves",
                mrp = "24",
                finalPrice = "28",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/17643a.jpg?ts=1639904956",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "14% off",
                unit = "100g"
            ),
            CategoryModel(
                id = 26,
                title = "Spring Onion",
                mrp = "26",
                finalPrice = "36",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/421744a.jpg?ts=1648018114",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "27% off",
                unit = "120g"
            ),
            CategoryModel(
                id = 27,
                title = "Mint Leaves",
                mrp = "25",
                finalPrice = "90",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/365431a.jpg?ts=1662551320",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "72% off",
                unit = "100g"
            ),
            CategoryModel(
                id = 28,
                title = "Basil Leaves",
                mrp = "38",
                finalPrice = "47",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/440230a.jpg?ts=1636540614",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "19% off",
                unit = "150g"
            ),
            CategoryModel(
                id = 29,
                title = "G Holy Tulsi",
                mrp = "25",
                finalPrice = "70",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/450388a.jpg?ts=1686560437",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "64% off",
                unit = "140g"
            ),
            CategoryModel(
                id = 30,
                title = "Iceberg Lettuce",
                mrp = "65",
                finalPrice = "76",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/443549a.jpg?ts=1648018114",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "14% off",
                unit = "170g"
            ),
            CategoryModel(
                id = 31,
                title = "Green Lettuce",
                mrp = "34",
                finalPrice = "44",
                imageUrl = "https://cdn.grofers.com/cdn-cgi/image/f=auto,fit=scale-down,q=85,metadata=none,w=120,h=120/app/images/products/sliding_image/344275a.jpg",
                categoryParent = "Leafies & Herbs",
                count = 0,
                off = "22% off",
                unit = "100g"
            )
        )
    }

    /**
     * Rebuilds the order summary from every stored count across the whole catalog, not only this
     * screen's title. With no positive counts it hides the bar and sets forCart false on the
     * adapter; otherwise it shows the bar and sets forCart true.
     */
    fun refresh() {
        val fetchedItems = fetchCartItems(
            Companion.categoryList,
            fetchAllCartItemsFromSharedPreferences(sharedPreferences)
        )
        if (fetchedItems.isEmpty()) {
            binding.orderInfoParent.visibility = View.GONE
            adapter.forCart = false
        } else {
            adapter.forCart = true
            binding.orderInfoParent.visibility = View.VISIBLE
            // Counts distinct cart entries, not units. Three of id 2 and one of id 4 gives "2
            // items".
            binding.itemCount.text = "${fetchedItems.size} items"
            var sum = 0
            fetchedItems.forEach { item ->
                if (item.count > 0) {
                    // Line total is quantity times the parsed price string. Example: ids 2×3 and
                    // 4×1 give 3×50 + 1×39 = 189, shown as "₹189".
                    sum += item.count * item.finalPrice.toInt()
                }
            }
            binding.itemTotal.text = "₹$sum"
        }
    }

    /**
     * Returns true for every menu item, so each selection counts as handled. Only the up arrow has
     * an action, which is to go back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
