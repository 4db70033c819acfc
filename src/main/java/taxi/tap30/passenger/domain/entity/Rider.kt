/*
 * A Serializable rider record with id, full name and phone number, all non-null.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class Rider(
    val id: String,
    val fullName: String,
    val phoneNumber: String
) : Serializable
