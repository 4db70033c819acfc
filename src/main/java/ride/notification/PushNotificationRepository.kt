/*
 * Reports a push token's status to the push API. The token and status are wrapped in an
 * UpdatePushNotificationDto and sent through updatePush.
 */
package ride.notification

import taxi.tap30.passenger.data.PushNotificationStatus
import taxi.tap30.passenger.data.UpdatePushNotificationDto

class PushNotificationRepository(private val api: PushNotificationApi) {

    suspend fun updatePushNotificationStatus(
        pushNotificationToken: String,
        status: PushNotificationStatus
    ) {
        // The token is sent in the DTO's jobId field.
        api.updatePush(
            updatePushNotificationDto = UpdatePushNotificationDto(
                jobId = pushNotificationToken,
                status = status
            )
        )
    }
}
