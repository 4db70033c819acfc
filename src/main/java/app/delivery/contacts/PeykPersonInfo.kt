/*
 * Holds one delivery contact's name, place and phone, with nullable id, house number and unit.
 */
package app.delivery.contacts

import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

data class PeykPersonInfo(
    val id: Int?,
    val name: String,
    val place: Place,
    val phoneNumber: PhoneNumber,
    val houseNumber: String?,
    val houseUnit: String?,
)
