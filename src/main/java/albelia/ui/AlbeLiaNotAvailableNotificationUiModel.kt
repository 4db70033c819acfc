package albelia.ui

import app.call.model.AlbeLiaNotification

/**
 * The secure-call-not-available dialog: its image, texts and the titles of its two buttons (call
 * with my own number, go to chat).
 */
data class AlbeLiaNotAvailableNotificationUiModel(
    val imageUrl: String,
    val title: String,
    val description: String,
    val callUsingMyPhoneNumberButtonTitle: String,
    val navigateToChatButtonTitle: String,
)

fun AlbeLiaNotification.toUiModel(): AlbeLiaNotAvailableNotificationUiModel =
    AlbeLiaNotAvailableNotificationUiModel(
        imageUrl = imageUrl,
        title = title,
        description = description,
        callUsingMyPhoneNumberButtonTitle = primaryButtonText,
        navigateToChatButtonTitle = secondaryButtonText,
    )
