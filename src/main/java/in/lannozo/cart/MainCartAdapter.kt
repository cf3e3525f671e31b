/*
 * Shows MainCart products in a RecyclerView, binding the name, a per-page price and a Glide-loaded
 * image, and forwarding taps on the add area to a click callback. Rows come from items, which
 * changes in two ways. addAll replaces everything and redraws all rows. updateItems computes a
 * DiffUtil diff on a background dispatcher, then swaps the list and dispatches the diff together
 * on the main thread. Callbacks are stored through setter methods, and each setter replaces any
 * earlier one.
 */
package `in`.lannozo.cart

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.lannozo.databinding.CartLiBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainCartAdapter : RecyclerView.Adapter<MainCartAdapter.ItemViewHolder>() {

    private var onClickListener: ((MainCart) -> Unit)? = null
    private var onCallListener: ((MainCart) -> Unit)? = null
    private var onImageClickListener: ((MainCart, Int) -> Unit)? = null
    private var onUpdateClickListener: ((MainCart, Int) -> Unit)? = null
    private var onEditClickListener: ((MainCart, Int) -> Unit)? = null
    private var onQuantityUpdateListener: ((MainCart, Int) -> Unit)? = null
    private var onStatusClickListener: ((MainCart, Boolean) -> Unit)? = null
    private var onSoldStatusClickListener: ((MainCart, Boolean) -> Unit)? = null


    val items = ArrayList<MainCart>()
    var cartList = ArrayList<MainCart>()

    /**
     * Builds a new list on every call with the same three fixed products, each priced "100". The
     * local cartList shadows the field of that name, so the field is left untouched.
     */
    fun getCartItems(): ArrayList<MainCart> {

        val cartList = ArrayList<MainCart>()

        cartList.add(
            MainCart(
                "Brochures Designing", "100",
                "https://shop.example/wp-content/uploads/2023/07/1651304907-13011139626ce9cb5f3fa5-48430047.webp"
            )
        )

        cartList.add(
            MainCart(
                "Business Card", "100",
                "https://shop.example/wp-content/uploads/2023/07/gradient-yellow-orange-curve-business-card-template-free-vector-1024x1024.jpg"
            )
        )

        cartList.add(
            MainCart(
                "Graphics Designing for business", "100",
                "https://shop.example/wp-content/uploads/2023/07/1600w-D1hColi2xJM-1024x1024.webp"
            )
        )

        return cartList
    }

    /**
     * Must be called from a coroutine. Both diff callbacks compare with data-class equality, so
     * any changed field counts as a different item. For example, the same name with price "100"
     * changed to "120" is dispatched as a removal plus an insertion rather than as a change.
     */
    suspend fun updateItems(newDataset: List<MainCart>) {

        withContext(Dispatchers.Default) {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize() = items.size

                override fun getNewListSize() = newDataset.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    items[oldItemPosition] == newDataset[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    items[oldItemPosition] == newDataset[newItemPosition]

            })

            // Replacing items and dispatching the diff in the same main-thread block keeps the
            // adapter's list consistent with the notifications RecyclerView receives.
            withContext(Dispatchers.Main) {
                items.clear()
                items.addAll(newDataset)

                result.dispatchUpdatesTo(this@MainCartAdapter)
            }
        }
    }


    companion object {
        enum class MEDIA_TYPE {
            IMAGE,
            VIDEO
        }
    }

    class ItemViewHolder(val binding: CartLiBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CartLiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context

        with(holder) {
            binding.itemTittle.text = item.name
            // The price string is inserted verbatim, so "100" renders as ₹100/Page.
            binding.itemPrice.text = "₹${item.price}/Page"

            Glide.with(context).load(item.url).into(
                binding.itemImage
            )

            // The item is captured at bind time. Until setOnClickListener is called the listener
            // is null and taps do nothing.
            binding.addLinearLayout.setOnClickListener {
                onClickListener?.invoke(item)
            }
        }
    }

    override fun getItemCount() = items.size

    fun setOnClickListener(listener: (MainCart) -> Unit) {
        onClickListener = listener
    }


    fun setOnCallListener(listener: (MainCart) -> Unit) {
        onCallListener = listener
    }


    fun setOnImageClickListener(listener: (MainCart, Int) -> Unit) {
        onImageClickListener = listener
    }

    fun setOnUpdateClickListener(listener: (MainCart, Int) -> Unit) {
        onUpdateClickListener = listener
    }

    fun setOnEditClickListener(listener: (MainCart, Int) -> Unit) {
        onEditClickListener = listener
    }

    fun setOnQuantityUpdateListener(listener: (MainCart, Int) -> Unit) {
        onQuantityUpdateListener = listener
    }

    fun setOnStatusClickListener(listener: (MainCart, Boolean) -> Unit) {
        onStatusClickListener = listener
    }

    fun setOnSoldStatusClickListener(listener: (MainCart, Boolean) -> Unit) {
        onSoldStatusClickListener = listener
    }


    /**
     * Replaces the whole list with no diff, so rows are redrawn without per-item animations.
     */
    fun addAll(body: List<MainCart>) {
        items.clear()
        items.addAll(body)
        notifyDataSetChanged()
    }

}
