/*
 * Converts domain service grid rows into UI row models. Each row's cards go through the card
 * mapper in SuperAppComponentUiMapper, and its row type becomes the matching RowLayout. Results
 * are collected into immutable lists.
 */
package app.tile

import app.superservice.ServiceGridRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Cards keep their list order. A card of an unsupported kind makes the card mapper throw, which
 * fails the whole row.
 */
fun ServiceGridRow.toServiceGridRowUiModel(): ServiceGridRowUiModel {
  return ServiceGridRowUiModel(superAppComponents.toSuperAppComponentUiModelImmutableList(), type.toUiModel())
}

fun List<ServiceGridRow>.toServiceGridRowUiModelImmutableList(): ImmutableList<ServiceGridRowUiModel> =
  map(ServiceGridRow::toServiceGridRowUiModel).toImmutableList()

/**
 * Each constant maps to the RowLayout of the same name, including Unknown. The when has no else
 * branch, so a new RowType constant won't compile until it is mapped here.
 */
fun ServiceGridRow.RowType.toUiModel(): ServiceGridRowUiModel.RowLayout = when (this) {
  ServiceGridRow.RowType.TwoLarge -> ServiceGridRowUiModel.RowLayout.TwoLarge
  ServiceGridRow.RowType.TwoAverage -> ServiceGridRowUiModel.RowLayout.TwoAverage
  ServiceGridRow.RowType.ThreeCombined -> ServiceGridRowUiModel.RowLayout.ThreeCombined
  ServiceGridRow.RowType.ThreeAverage -> ServiceGridRowUiModel.RowLayout.ThreeAverage
  ServiceGridRow.RowType.FourSmall -> ServiceGridRowUiModel.RowLayout.FourSmall
  ServiceGridRow.RowType.CAROUSEL -> ServiceGridRowUiModel.RowLayout.CAROUSEL
  ServiceGridRow.RowType.Unknown -> ServiceGridRowUiModel.RowLayout.Unknown
}
