package app.tile

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * Represents the UI model for a service grid.
 *
 * @property title The title of the service grid.
 * @property rows The list of ServiceGridRowUiModel objects representing the rows within the service grid.
 */
@Immutable
data class ServiceGridUiModel(
  val title: String,
  val rows: ImmutableList<ServiceGridRowUiModel>
)
