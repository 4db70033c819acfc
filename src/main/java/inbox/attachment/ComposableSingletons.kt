/*
 * Holds one preview lambda for a column layout. It stacks a GeneralAttachment above a
 * DiscountAttachment, and both are built from the same sample attachment with an empty link, a
 * sample title and the BANNER_IMAGE type.
 */
package inbox.attachment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

/**
 * Preview content showing a general and a discount attachment.
 */
internal object ComposableSingletons {
    /**
     * Only the general attachment gets a click handler, and that handler does nothing, so the
     * preview stays static.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        GeneralAttachment(
            attachment = `InboxMessageDetail`.`Attachment`(
                link = "",
                title = "دانلود آخرین نسخه اپ نمونه",
                type = `InboxMessageDetail`.`MessageType`.BANNER_IMAGE
            ),
            onClick = {}
        )
        DiscountAttachment(
            attachment = `InboxMessageDetail`.`Attachment`(
                link = "",
                title = "دانلود آخرین نسخه اپ نمونه",
                type = `InboxMessageDetail`.`MessageType`.BANNER_IMAGE
            )
        )
    }
}
