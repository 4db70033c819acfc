/*
 * Top-level helpers that build named analytics events through logEventWithUserId with the caller's
 * user id, attach string parameters and, in most cases, send the event with log(). The card,
 * filter and activity-widget helpers repeat the user id as a "userId" parameter and write "not
 * set" when it is null, so those parameter values are never null. Two location events are built
 * once as top-level values.
 */
package superapp.analytics.events

import analytics4.log
import app.analytics4.createWebEngageEnabledEvent
import app.analytics6.logEventWithUserId

val locationBlockedEvent = createWebEngageEnabledEvent("location_blocked")
val locationIsAvailableEvent = createWebEngageEnabledEvent("location_available")
fun announcementBannerSelectEvent(userId: Int?) = logEventWithUserId("top_banner_clicked" , userId)
fun superAppServiceSelectEvent(userId: Int?, serviceName: String) {
    // Lowercasing makes, for example, "Food" and "FOOD" both report the service value "food".
    val lowerServiceName = serviceName.lowercase()

    // Parameters go straight into the call here rather than through setParams.
    logEventWithUserId(
        eventName = "superapp_service_click",
        userId = userId,
        params = mapOf("service" to lowerServiceName)
    ).log()
}

fun orderHistoryPageActiveOrderCardClick(
    category: String,
    userId: Int?,
    orderId: String,
    status: String
) {
    // apply returns the same event, so setParams has attached the map before log() runs; a null
    // userId becomes "not set".
    logEventWithUserId("order_history_page_active_order_card_click", userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "order_id" to orderId,
                    "category" to category,
                    "status" to status,
                )
            )
        }
        .log()
}

fun orderHistoryPageOrderHistoryCardClick(category: String, userId: Int?, orderId: String) {
    // Same shape as the active-card click, but without a status parameter.
    logEventWithUserId("order_history_page_order_history_card_click", userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "order_id" to orderId,
                    "category" to category,
                )
            )
        }
        .log()
}

/**
 * The caller supplies the event name, so one helper covers every bottom navigation item.
 */
fun onBottomNavigationItemClickedEvent(eventName: String, userId: Int?) =
    logEventWithUserId(eventName , userId).log()

fun orderHistoryPageActiveOrderCardView(
    category: String,
    userId: Int?,
    orderId: String,
    status: String
) {
    // Sends the same four keys as the active-card click, in a different order.
    logEventWithUserId("order_history_page_active_order_card_view", userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "order_id" to orderId,
                    "status" to status,
                    "category" to category,
                )
            )
        }
        .log()
}

/**
 * Sends only the event and user id, with no extra parameters.
 */
fun superappOrderHistoryPageView(userId: Int?) {
    logEventWithUserId("superapp_order_history_page_view", userId)
        .log()
}

fun superappOrderHistoryPageFilterClick(category: String, userId: Int?) {
    logEventWithUserId("superapp_order_history_page_filter_click", userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "category" to category
                )
            )
        }
        .log()
}

/**
 * category is nullable here, so a missing category is sent as "not set", the same way a missing
 * user id is.
 */
fun superappActivityWidgetView(
    category: String?,
    userId: Int?,
    orderId: String,
    status: String
) {
    logEventWithUserId("superapp_activity_widget_view", userId = userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "order_id" to orderId,
                    "category" to (category ?: "not set"),
                    "status" to status,
                )
            )
        }
        .log()
}

fun superappActivityWidgetClick(
    category: String?,
    userId: Int?,
    orderId: String,
    status: String
) {
    // Same parameters as the widget view event; only the event name differs.
    logEventWithUserId("superapp_activity_widget_click", userId = userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "order_id" to orderId,
                    "category" to (category ?: "not set"),
                    "status" to status,
                )
            )
        }
        .log()
}

fun superappActivityWidgetDismiss(
    category: String?,
    userId: Int?,
    orderId: String,
    status: String
) {
    // Same parameters as the widget view and click events, under the dismiss event name.
    logEventWithUserId("superapp_activity_widget_dismiss", userId = userId)
        .apply {
            setParams(
                mapOf(
                    "userId" to (userId?.toString() ?: "not set"),
                    "order_id" to orderId,
                    "category" to (category ?: "not set"),
                    "status" to status,
                )
            )
        }
        .log()
}
