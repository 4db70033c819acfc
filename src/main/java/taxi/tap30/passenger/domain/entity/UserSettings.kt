/*
 * User preference flags; walkingEnable defaults to true but may be null.
 */
package taxi.tap30.passenger.domain.entity

data class UserSettings(
    val numberMaskEnable: Boolean,
    val walkingEnable: Boolean? = true,
    val isSenior: Boolean = false
)
