/*
 * Holds an item id together with a count as an immutable pair.
 */
package unnamed

data class CartAddItem(
    val id:Int,
    val count:Int
)
