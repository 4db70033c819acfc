/*
 * Category record of name, label and image, plus one constant name.
 */
package app.model

data class OldCategory(
    val name: String,
    val displayName: String,
    val image: String
) {
    companion object {
        const val MODULE_ALL_CATEGORY_NAME = "MODULE_ALL"
    }
}
