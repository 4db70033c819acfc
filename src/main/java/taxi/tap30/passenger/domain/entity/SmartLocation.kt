/*
 * Pairs a place with a title, type and icon id, resolving the icon from that id on each access.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocationType

data class SmartLocation(
    val id: Int,
    val place: Place,
    val title: String,
    val type: SmartLocationType,
    val iconId: Int
) {
    val icon get() = SmartLocationIcon.getById(iconId)
}
