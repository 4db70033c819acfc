package securecall.ui

import android.os.Parcelable
import app.call.model.SecureCallNotification
import kotlinx.parcelize.Parcelize

/**
 * The secure-call-not-available dialog: its image, texts and the titles of its two buttons (call
 * with my own number, go to chat). Parcelable: the caller hands it to the dialog in the saved state.
 */
@Parcelize
data class SecureCallNotAvailableNotificationUiModel(
    val imageUrl: String,
    val title: String,
    val description: String,
    val callUsingMyPhoneNumberButtonTitle: String,
    val navigateToChatButtonTitle: String,
) : Parcelable

fun SecureCallNotification.toUiModel(): SecureCallNotAvailableNotificationUiModel =
    SecureCallNotAvailableNotificationUiModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        callUsingMyPhoneNumberButtonTitle = primaryButtonText,
        navigateToChatButtonTitle = secondaryButtonText,
    )
