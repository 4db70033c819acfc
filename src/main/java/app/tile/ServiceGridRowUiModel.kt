package app.tile

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * Represents the UI model for a row within a service grid.
 *
 * @property superAppComponents The list of SuperAppService objects representing the components within the row.
 * @property type The layout type of the row.
 */
@Immutable
data class ServiceGridRowUiModel(
  val superAppComponents: ImmutableList<SuperAppService>,
  val type: RowLayout
) {

  /**
   * Enum class representing the layout types of a row in a service grid.
   */
  @Immutable
  enum class RowLayout {
    /**
     * Each constant mirrors one ServiceGridRow.RowType. A new RowType will not compile until
     * toUiModel maps it to a constant here.
     */
    TwoLarge,
    TwoAverage,
    ThreeCombined,
    ThreeAverage,
    FourSmall,
    CAROUSEL,
    Unknown
  }
}
