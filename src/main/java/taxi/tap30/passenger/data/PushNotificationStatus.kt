package taxi.tap30.passenger.data

/**
 * What happened to a push notification on the device, as reported to the server.
 */
enum class PushNotificationStatus {
    SHOWN,
    OPENED,
}
