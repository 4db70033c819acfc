/*
 * Holds a profile record in which every field is nullable and defaults to null, so partial JSON
 * and a bare ProfileDto() are both valid.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, there is a no-argument constructor, so keys missing from
 * the JSON stay null. The JSON key "pictureUrl" maps to profilePictureUrl.
 */
data class ProfileDto(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("emailVerified")
    val emailVerified: Boolean? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("hearingImpaired")
    val hearingImpaired: Boolean? = null,
    @SerializedName("visionImpaired")
    val visionImpaired: Boolean? = null,
    @SerializedName("inWheelchair")
    val inWheelchair: Boolean? = null,
    @SerializedName("pictureUrl")
    val profilePictureUrl: String? = null,
    @SerializedName("ssnVerificationStatus")
    val ssnVerificationStatus: String? = null
)
