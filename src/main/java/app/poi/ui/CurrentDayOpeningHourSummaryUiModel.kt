/*
 * Today's summary: closed with an optional upcoming open hour, open all day, or open until a close
 * hour.
 */
package app.poi.ui

sealed class CurrentDayOpeningHourSummaryUiModel {

  data class Close(val openHour: String?) : CurrentDayOpeningHourSummaryUiModel()

  sealed class OpenDaySummary : CurrentDayOpeningHourSummaryUiModel() {

    data object Completely : OpenDaySummary()

    data class PartOfDay(val closeHour: String, val isNearClosing: Boolean) :
      OpenDaySummary()
  }
}
