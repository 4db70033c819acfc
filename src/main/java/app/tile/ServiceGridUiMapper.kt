/*
 * Copies the title and maps the rows in order.
 */
package app.tile

import app.superservice.ServiceGrid

fun ServiceGrid.toServiceGridUiModel(): ServiceGridUiModel {
  return ServiceGridUiModel(title, rows.toServiceGridRowUiModelImmutableList())
}
