/*
 * Sealed UI category type: a fixed all category with key ALL, or a custom category with its own
 * key and label text.
 */
package app.orderhistory.category

sealed class CategoryUiModel(open val key: String) {

    data object AllCategory : CategoryUiModel("ALL") {
        override fun toString(): String {
            return "All"
        }
    }

    data class CustomCategory(override val key: String, val text: String) : CategoryUiModel(key) {
        override fun toString(): String {
            return "Custom(key=$key, text=$text)"
        }
    }
}
