/*
 * Today's detailed status: closed or open, each either for the whole day or until a given hour,
 * with a flag for a change within the near-transition window.
 */
package app.poi.ui

sealed class CurrentDayOpeningHourUiModel {

  sealed class ClosedDay : CurrentDayOpeningHourUiModel() {

    data object Completely : ClosedDay()

    data class PartOfDay(val openHour: String?, val isNearOpening: Boolean) : ClosedDay()
  }

  sealed class OpenDay : CurrentDayOpeningHourUiModel() {

    data object Completely : OpenDay()

    data class PartOfDay(val closeHour: String, val isNearClosing: Boolean) : OpenDay()
  }
}
