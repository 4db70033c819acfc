/*
 * Pairs a value with the type number the adapter uses to choose its binder.
 */
package app.recycler

data class RecyclerItem<out ITEM>(
    val item: ITEM,
    val itemType: Int,
)
