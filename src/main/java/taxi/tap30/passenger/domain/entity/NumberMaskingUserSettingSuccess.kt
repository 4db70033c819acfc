/*
 * Groups a title, description, image URL and button text as four non-null strings.
 */
package taxi.tap30.passenger.domain.entity

data class NumberMaskingUserSettingSuccess(
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String
)
