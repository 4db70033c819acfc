package app.config6

/**
 * data is sent to the server in chunks, every [timeIntervalBySecondsForSendingData] seconds
 * limited by [maxItemCountForSendingData] items and [maxDataSizeForSendingKb] Kb
 * [maxDatabaseSizeMb] limits the size of the database, the default size is 10 MegaBytes
 * **/

public data class DataLimitation(
	val timeIntervalBySecondsForSendingData: Int,
	val maxItemCountForSendingData: Int,
	val maxDataSizeForSendingKb: Int,
	val maxDatabaseSizeMb: Int
) {
	/**
	 * Units follow the field names: seconds, item count, kilobytes and megabytes.
	 */
	public companion object {
		/**
		 * this limitation is configured to report every 30 seconds, limit the request to 100 items
		 * and 1 Kb of data, and limit the database to 10 MegaBytes
		 * **/
		public val default: DataLimitation = DataLimitation(
			timeIntervalBySecondsForSendingData = 30,
			maxItemCountForSendingData = 100,
			maxDataSizeForSendingKb = 1,
			maxDatabaseSizeMb = 10
		)

		/**
		 * All four limits are zero. Builder starts from default, so this applies only when passed
		 * explicitly.
		 */
		public val mock: DataLimitation = DataLimitation(
			timeIntervalBySecondsForSendingData = 0 ,
			maxItemCountForSendingData = 0,
			maxDataSizeForSendingKb = 0,
			maxDatabaseSizeMb = 0
		)
	}
}
