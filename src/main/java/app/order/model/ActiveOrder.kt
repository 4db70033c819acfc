/*
 * Holds one active order as an immutable value: its provider, status text and change flag,
 * optional progress, badge, call to action and activity widget, plus the time it was last updated.
 */
package app.order.model

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class ActiveOrder(
    val id: String,
    val provider: String,
    val statusLabel: String,
    val description: String?,
    val progress: Progress?,
    val badge: Badge?,
    val artUrl: String,
    val activityWidget: ActivityWidget?,
    val statusChanged: Boolean,
    val cta: String?,
    val status: String?,
    val type: String?,
    val updatedAtEpoch: TimeEpoch
) {


    companion object {
        /**
         * Built once when the companion object initializes, so updatedAtEpoch keeps that moment on
         * every access; progress and badge are null while activityWidget is set.
         */
        val mock = ActiveOrder(
            id = "id",
            provider = "provider",
            statusLabel = "statusLabel",
            description = "description",
            progress = null,
            badge = null,
            artUrl = "TODO()",
            activityWidget = ActivityWidget("", "", "", true, "", "", "", null),
            statusChanged = true,
            cta = "",
            status = "",
            type = "type",
            updatedAtEpoch = TimeEpoch.now(),

            )

    }
}
