package albelia.ui

import android.os.Parcelable
import app.call.model.AlbeLiaNotification
import kotlinx.parcelize.Parcelize

/**
 * The secure-call-not-available dialog: its image, texts and the titles of its two buttons (call
 * with my own number, go to chat). Parcelable: the caller hands it to the dialog in the saved state.
 */
@Parcelize
data class AlbeLiaNotAvailableNotificationUiModel(
    val imageUrl: String,
    val title: String,
    val description: String,
    val callUsingMyPhoneNumberButtonTitle: String,
    val navigateToChatButtonTitle: String,
) : Parcelable

fun AlbeLiaNotification.toUiModel(): AlbeLiaNotAvailableNotificationUiModel =
    AlbeLiaNotAvailableNotificationUiModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        callUsingMyPhoneNumberButtonTitle = primaryButtonText,
        navigateToChatButtonTitle = secondaryButtonText,
    )
