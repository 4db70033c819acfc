/*
 * Holds a user's profile: optional name, picture URL, phone and email, three accessibility flags,
 * email verification and SSN verification status.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus

/**
 * The five text fields may be null, while the flags and the verification status must always be
 * present.
 */
@Keep
data class Profile(
    val firstName: String?,
    val lastName: String?,
    val profilePictureUrl: String?,
    val phoneNumber: String?,
    val email: String?,
    val hearingImpaired: Boolean,
    val visionImpaired: Boolean,
    val inWheelchair: Boolean,
    val emailVerified: Boolean,
    val ssnVerificationStatus: SsnVerificationStatus
) : Serializable
