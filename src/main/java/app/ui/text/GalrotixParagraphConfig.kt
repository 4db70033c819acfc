/*
 * Holds the settings that `GalrotixParagraph` reads for alignment, texts, compact sizing and
 * description overflow.
 */
package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

data class GalrotixParagraphConfig(
    val layout: TextAlignment,
    val title: String?,
    val description: String?,
    val htmlDescription: AnnotatedString? = null,
    val compact: Boolean = false,
    val shouldFillSpace: Boolean = false,
    val descriptionTextStyle: TextStyle? = null,
    val descriptionTextOverflow: TextOverflow = TextOverflow.Clip
)
