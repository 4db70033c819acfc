/*
 * Inserts config-driven menu rows into the static rows at their configured indexes, shifted by
 * earlier inserts and clamped to the list bounds.
 */
package menu.usecase

import app.menu.RowItem.BaseRowItem
import app.menu.RowItem.BaseRowItem.DynamicSimpleRowItem
import app.menu.RowItem.BaseRowItem.SimpleRowItem
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class MergeMenuItemsUseCase {
  fun execute(
    dynamicItems: List<MenuConfigDto.Item>,
    staticItems: List<SimpleRowItem>
  ): List<BaseRowItem> {
    if (dynamicItems.isEmpty()) return staticItems

    val sortedItems = dynamicItems.sortedBy { it.index }
    val accumulatedItems = staticItems.toMutableList<BaseRowItem>()

    // Offset counts the earlier inserts: with [A,B,C] and two items at index 1, X goes to 1 and
    // then Y to 2, giving [A,X,Y,B,C]; an index of 10 is clamped to the end.
    sortedItems.forEachIndexed { offset, item ->
      accumulatedItems.add(
        clampIndex(item, offset, accumulatedItems.size),
        DynamicSimpleRowItem(item.iconUrl, item.title, item.url, item.badge?.toIntOrNull())
      )
    }

    return accumulatedItems
  }

  private fun clampIndex(
    item: MenuConfigDto.Item,
    offset: Int,
    listSize: Int
  ): Int = (item.index + offset).coerceIn(0, listSize)
}
