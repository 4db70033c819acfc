package ride.notification

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.data.UpdatePushNotificationDto

/**
 * Reports the status of a received push message (shown, opened) to the server.
 */
interface PushNotificationApi {
    @POST(value = "v2/user/pushNotification/status")
    suspend fun updatePush(@Body() updatePushNotificationDto: UpdatePushNotificationDto): VoidDto
}
