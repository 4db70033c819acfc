package ride.notification

import android.graphics.Bitmap

/**
 * Content of one notification; message id, big image and action default to null.
 */
data class NotificationInfo(
    val title: String,
    val content: String,
    val messageId: String? = null,
    val bigImage: Bitmap? = null,
    val action: String? = null
)
