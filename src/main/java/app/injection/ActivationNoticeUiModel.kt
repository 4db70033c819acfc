/*
 * Plain UI holder for the notice text, image and button label.
 */
package app.injection

data class ActivationNoticeUiModel(
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String,
)
