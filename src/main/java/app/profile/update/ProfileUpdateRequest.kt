package app.profile.update

/**
 * A profile change; fields left null are not changed. A non-null profilePictureUrl only updates the
 * saved user.
 */
data class ProfileUpdateRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val phoneNumber: String? = null,
    val hearingImpaired: Boolean? = null,
    val visionImpaired: Boolean? = null,
    val inWheelchair: Boolean? = null,
    val profilePictureUrl: String? = null,
)
