package app.map.animation

open class ListDiffer<T>(
    private val capacity: Int = 0,
    private val equalityPredicate: (T, T) -> Boolean = { a, b -> a == b }
) {
    private val items = mutableListOf<T>()

    // Additions run first, then removals, then the update. If `onAdd` returns false, the item is
    // not kept and is offered again on the next call.
    fun updateWith(
        newList: List<T>,
        onUpdate: (List<T>) -> Unit,
        onAdd: (T) -> Boolean,
        onRemove: (List<T>) -> Unit
    ) {
        // Snapshot of the current items
        val previous = items.toMutableList()

        // Handle additions - new items not in current list
        newList.minus(items)
            .forEach { new ->
                if (onAdd(new)) {
                    items.add(new)
                }
            }

        // Find matching elements between current state and new list
        val existing = newList.filter { newItem ->
            previous.any { existingItem -> equalityPredicate(existingItem, newItem) }
        }

        // Calculate removals: leading items past the retained capacity that are not in the new list
        val removals = items.take(
            (items.size - (capacity - existing.size).coerceAtLeast(0)).coerceAtLeast(0)
        ).minus(
            newList
        ).also { onRemove(it) }

        items.removeAll(removals)

        // Update remaining items with matched values
        onUpdate(existing)
    }
}
