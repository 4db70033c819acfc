/*
 * Opening-hours display states: closed, open all day, or open during listed sections, each section
 * with an open and a close hour text.
 */
package app.poi.ui

import kotlinx.collections.immutable.ImmutableList

sealed class OpeningSectionsUiModel {

  data object Close : OpeningSectionsUiModel()

  sealed class OpenUiModel : OpeningSectionsUiModel() {

    data object Completely : OpenUiModel()

    data class PartOfDay(
      val openingSections: ImmutableList<OpeningSection>,
    ) : OpenUiModel() {

      data class OpeningSection(val openHour: String, val closeHour: String)
    }
  }
}
