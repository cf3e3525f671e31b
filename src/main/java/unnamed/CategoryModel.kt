/*
 * Holds one item's display data and a mutable count that starts at zero.
 */
package unnamed

data class CategoryModel(
    val id:Int,
    val title:String,
    val imageUrl:String,
    val finalPrice:String,
    val mrp:String,
    val off:String,
    var count:Int=0,
    var categoryParent:String,
    var unit:String
)
