/*
 * Binds a list of CategoryModel items to RecyclerView cards showing title, prices, discount, image
 * and count. A card with a count of zero shows only the add layout, and any other count shows the
 * plus/minus counter instead. Clicks go to the optional ItemClickListener. The adapter never
 * changes a count itself; after plus or minus it only redraws that card. addItems swaps the whole
 * list and redraws everything, and forCart switches on the bottom-margin handling.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.lannozo.databinding.CategoriesLiBinding

class CategoriesAdapter(
    private val categoryList:ArrayList<CategoryModel>,
    private val context:Context,
    private val itemClickListener:ItemClickListener?

    ):RecyclerView.Adapter<CategoriesAdapter.ViewHolder>(){

        /**
         * When true, each bind resets the card's bottom margin and gives the last card the extra
         * space; when false, margins stay as inflated.
         */
        var forCart=false
    inner class ViewHolder(val binding:CategoriesLiBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * The listener may be null, so clicks then do nothing, though plus and minus still redraw the
     * card.
     */
    interface ItemClickListener{
        fun onItemClick(category:CategoryModel)
        fun onMinusButtonClicked(category:CategoryModel)
        fun onPlusButtonClicked(category:CategoryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CategoriesLiBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model=categoryList[position]
        holder.binding.itemTittle.text=model.title
        holder.binding.itemPrice.text="₹"+model.finalPrice.toString()
        holder.binding.itemCutPrice.text="₹"+model.mrp
        // The strike-through flag is OR-ed in so other paint flags stay set, and it is applied on
        // every bind so recycled views match.
        holder.binding.itemCutPrice.paintFlags=holder.binding.itemCutPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.itemCount.text=model.count.toString()
        holder.binding.itemOff.text=model.off

        Glide.with(context).load(model.imageUrl).into(holder.binding.itemImage)
        // Only an exact zero shows the add layout; every other value, including a negative one,
        // shows the counter.
        if(model.count==0){
            holder.binding.addLinearLayout.visibility=View.VISIBLE
            holder.binding.linearLayout.visibility=View.GONE
        }
        else{
            holder.binding.addLinearLayout.visibility=View.GONE
            holder.binding.linearLayout.visibility=View.VISIBLE
        }


        holder.binding.addLinearLayout.setOnClickListener{
            itemClickListener?.onItemClick(model)
        }
        // + and − report the bound model, then this card is drawn again with its new count.
        holder.binding.plusButton.setOnClickListener{
            itemClickListener?.onPlusButtonClicked(model)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.binding.minusButton.setOnClickListener{
            itemClickListener?.onMinusButtonClicked(model)
            notifyItemChanged(holder.bindingAdapterPosition)
        }



        // In cart mode the last item gets extra bottom space
        if(forCart){
            // This is true only for the final row, for example position 4 when there are 5 items.
            if(position+1==itemCount){
                // 150 is scaled by the system display density, so a density of 2.0 gives a margin
                // of 300 pixels.
                holder.itemView.setBottomMargin((150*Resources.getSystem().displayMetrics.density).toInt())
            }
            else{
                // A recycled view may still carry the large margin from an earlier last-row bind,
                // so other rows set it back to 0.
                holder.itemView.setBottomMargin(0)
            }
        }


    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
    /**
     * Clears and refills the list passed to the constructor, so the caller holding that list sees
     * the change too, then redraws every card.
     */
    fun addItems(categoryList:List<CategoryModel>){
        this.categoryList.clear()
        this.categoryList.addAll(categoryList)
        notifyDataSetChanged()
    }
    /**
     * Changes only the bottom margin and keeps the other three; views whose layout params have no
     * margins are left alone, and any exception is ignored.
     */
    private fun View.setBottomMargin(bottomMargin: Int) {
        try {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
                requestLayout()
            }
        }
        catch (e:Exception){}
    }
}
