/*
 * Carries an on/off flag and optional limits on send interval, item count, send size and database
 * size.
 */
package taxi.tap30.passenger.domain.entity

data class ClientActionLogger(
  val enable: Boolean,
  val timeIntervalBySecondsForSendingData: Int?,
  val maxItemCountForSendingData: Int?,
  val maxDataSizeForSendingKb: Int?,
  val maxDatabaseSizeMb: Int?
) {
  companion object {
    /**
     * Disabled, with every limit left null.
     */
    val default = ClientActionLogger(
      enable = false,
      timeIntervalBySecondsForSendingData = null,
      maxItemCountForSendingData = null,
      maxDataSizeForSendingKb = null,
      maxDatabaseSizeMb = null
    )
  }
}
