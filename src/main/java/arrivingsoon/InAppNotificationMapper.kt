/*
 * Copies a notification's content fields and buttons, unchanged, into the view data used by the
 * popup.
 */
package arrivingsoon

import taxi.tap30.passenger.domain.model.InAppNotification

fun InAppNotification.toViewData(): ArrivingSoonMessageViewData {
    return ArrivingSoonMessageViewData(
        title = content.title,
        body = content.text,
        iconUrl = content.iconUrl,
        imageUrl = content.imageUrl,
        buttons = buttons,
    )
}
