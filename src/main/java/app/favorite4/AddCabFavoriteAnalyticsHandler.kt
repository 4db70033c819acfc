package app.favorite4

import analytics4.AnalyticsEventLogger
import taxi.tap30.passenger.domain.entity.FavoriteType

/**
 * Logs the add-favorite flow of the ride (cab) service: entering it, closing its sheet and a saved
 * favorite with its type.
 */
class AddCabFavoriteAnalyticsHandler(private val userEventLogger: AnalyticsEventLogger) {

    fun logEnteredAddCabFavoriteFlow() {
        userEventLogger.execute(EV_ADD_FAVORITE_ENTERED)
    }

    fun logCabBottomSheetClosed() {
        userEventLogger.execute(EV_ADD_FAVORITE_CLOSED)
    }

    fun logCabFavoriteAdded(type: FavoriteType) {
        userEventLogger.execute(EV_FAVORITE_ADDED, mapOf("type" to type.label))
    }

    private companion object {
        const val EV_ADD_FAVORITE_ENTERED = "add_favorite_entered"
        const val EV_ADD_FAVORITE_CLOSED = "add_favorite_closed"
        const val EV_FAVORITE_ADDED = "favorite_added"
    }
}
