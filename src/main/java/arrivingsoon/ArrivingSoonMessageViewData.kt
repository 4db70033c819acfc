/*
 * Holds the text, image links and buttons that the arriving-soon popup displays.
 */
package arrivingsoon

import taxi.tap30.passenger.domain.model.Buttons

data class ArrivingSoonMessageViewData(
    val title: String?,
    val body: String?,
    val iconUrl: String?,
    val imageUrl: String? = null,
    val buttons: Buttons?
)
