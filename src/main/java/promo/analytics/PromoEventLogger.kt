/*
 * Logs promo-section analytics events through one shared helper that attaches promo id, position,
 * user id and a server-synced time. The four public functions only fix the event name and choose
 * which of these fields to pass.
 */
package promo.analytics

import app.analytics6.logEventWithUserId
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun promoEventLogger(
    eventName: String,
    userId: Int?,
    promoId: String? = null,
    position: Int? = null,
) {
    analytics4.log(
        logEventWithUserId(eventName, userId).apply {
            // A missing promo id or position is sent as an empty string and a null user id as "not
            // set", so every event carries all four keys.
            setParams(mapOf(
                "promoId" to (promoId ?: ""),
                "position" to (position ?: ""),
                "userId" to (userId?.toString() ?: "not set"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
            ))
        }
    )
}

fun promoView(userId: Int?, promoId: String) {
    promoEventLogger(
        eventName = "promo_section_view",
        userId = userId,
        promoId = promoId
    )
}

fun promoItemClick(userId: Int?, promoId: String, position: Int) {
    promoEventLogger(
        eventName = "promo_item_click",
        userId = userId,
        promoId = promoId,
        position = position
    )
}

fun promoScrolled(userId: Int?, promoId: String, position: Int) {
    promoEventLogger(
        eventName = "promo_section_scrolled",
        userId = userId,
        promoId = promoId,
        position = position
    )
}

/**
 * Unlike the other three functions, the promo id may be null here, and it is then logged as an
 * empty string.
 */
fun promoMoreClick(userId: Int?, promoId: String?, position: Int) {
    promoEventLogger(
        eventName = "promo_more_click",
        userId = userId,
        promoId = promoId,
        position = position
    )
}
