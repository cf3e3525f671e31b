/*
 * Holds one cart product's display name, price text and image URL.
 */
package `in`.lannozo.cart

data class MainCart(
    val name: String,
    val price: String,
    val url: String
)
