/*
 * Describes a category by a key name, a display label and an image string.
 */
package app.places.model

data class Category(
    val name: String,
    val displayName: String,
    val image: String
){
    companion object{
        const val MODULE_ALL_CATEGORY_NAME="MODULE_ALL"
    }
}
