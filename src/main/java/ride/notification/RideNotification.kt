/*
 * Models the payloads for ride notifications as a closed set of data classes. Every variant
 * carries RideInfo and NotificationSettings, and the variants differ in whether they hold content,
 * a time, a nullable driver profile, a Bitmap image and a description.
 */
package ride.notification

import android.graphics.Bitmap

/**
 * Being sealed, a `when` over these variants can be exhaustive without an else branch, so adding a
 * variant forces every such `when` to handle it.
 */
sealed class RideNotification {
    data class FindingDriver(
        val title: String,
        val content: String,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings
    ) : RideNotification()

    /**
     * `time` is a var and takes part in the generated equals and hashCode, so changing it alters
     * equality and hashing.
     */
    data class ExpandedAssignedNotification(
        val title: String,
        val content: String,
        var time: String,
        val driverProfile: DriverProfile?,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()
    data class ExpandedArrivedNotification(
        val title: String,
        val content: String,
        var time: String,
        val driverProfile: DriverProfile?,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()

    /**
     * Unlike the other variants, this one has no title.
     */
    data class ExpandedOnBoardNotification(
        val content: String,
        val time: String,
        val driverProfile: DriverProfile?,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()

    /**
     * This variant has neither an image nor content text.
     */
    data class CollapsedNotification(
        val title: String,
        val driverProfile: DriverProfile?,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings,
        val description: String
    ) : RideNotification()

    data class FinishedNotification(
        val title: String,
        val content: String,
        val driverProfile: DriverProfile?,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings,
        val imageBitmap: Bitmap,
        val description: String
    ) : RideNotification()

    /**
     * This variant holds only a title, ride info and settings, with no driver profile.
     */
    data class CanceledOrNotFoundNotification(
        val title: String,
        val rideInfo: RideInfo,
        val notificationSettings: NotificationSettings
    ) : RideNotification()

}
