/*
 * Holds one contact's cached name, place, phone and house details; only id and title default to
 * null.
 */
package app.delivery.contacts

import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

data class CachedPersonInfo(
    val id: Int? = null,
    val title: String? = null,
    val name: String?,
    val place: Place?,
    val phoneNumber: PhoneNumber?,
    val houseNumber: String?,
    val houseUnit: String?

)
