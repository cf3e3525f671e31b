/*
 * Shows cart entries in a RecyclerView, each row with a title, a price-times-count breakdown, a
 * line total and a Glide-loaded image. The adapter reads and mutates the ArrayList passed to its
 * constructor, and addItem refills that same list. Tapping a row's remove view hands that row's
 * CategoryModel to the optional listener; the adapter itself removes nothing.
 */
package `in`.lannozo.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.lannozo.databinding.CheckoutLiBinding

import unnamed.CategoryModel

class CartOrderAdapter(
    private val categoryList: ArrayList<CategoryModel>,
    private val context: Context,
    private val itemClickListener: ItemClickListener?
) : RecyclerView.Adapter<CartOrderAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClicked(category: CategoryModel)
    }

    inner class ViewHolder(val binding: CheckoutLiBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CheckoutLiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = categoryList[position]

        holder.binding.name.text = data.title

        holder.binding.calcAmount.text = "${data.finalPrice} x ${data.count} = "
        // The total applies toInt() to finalPrice before multiplying by count, so it is always a
        // whole number, e.g. 50 with count 3 shows ₹150.
        holder.binding.amount.text = "₹${data.finalPrice.toInt() * data.count}"

        Glide.with(context).load(data.imageUrl).into(holder.binding.pic)

        // The lambda captures the item bound at this position, and a null listener makes the tap a
        // no-op.
        holder.binding.remove.setOnClickListener {
            itemClickListener?.onItemClicked(data)
        }
    }



    override fun getItemCount() = categoryList.size

    fun addItem(list: ArrayList<CategoryModel>) {
        // Clearing first means the list ends up holding exactly the new entries;
        // notifyDataSetChanged then rebinds every row.
        categoryList.clear()
        categoryList.addAll(list)

        notifyDataSetChanged()
    }
}
