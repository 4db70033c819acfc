/*
 * Names an order category and its venture type; ALL is one shared instance titled all.
 */
package app.order.model

data class OrderCategoryModel(
    val title: String,
    val ventureType: String
) {
    companion object {
        val ALL = OrderCategoryModel(title = "all", ventureType = "")
    }


}
