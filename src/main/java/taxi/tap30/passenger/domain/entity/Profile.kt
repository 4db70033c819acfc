/*
 * Holds a user profile as an immutable value. Phone number and picture URL default to null, and
 * SSN status defaults to NOT_CHECKED. A null emailVerified stays distinct from false.
 */
package taxi.tap30.passenger.domain.entity

data class Profile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val emailVerified: Boolean?,
    val phoneNumber: String? = null,
    val hearingImpaired: Boolean,
    val inWheelchair: Boolean,
    val visionImpaired: Boolean,
    val profilePictureUrl: String? = null,
    val ssnVerificationStatus: SsnVerificationStatus = SsnVerificationStatus.NOT_CHECKED
)
