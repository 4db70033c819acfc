/*
 * Holds the text and display options a paragraph composable reads: layout, optional title and
 * description, compact sizing and description overflow, which defaults to clipping.
 */
package app.ui.paragraph

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

data class CalbevanParagraphConfig(
    val layout: ParagraphLayout,
    val title: String?,
    val description: String?,
    val htmlDescription: AnnotatedString? = null,
    val compact: Boolean = false,
    val shouldFillSpace: Boolean = false,
    val descriptionTextStyle: TextStyle? = null,
    val descriptionTextOverflow: TextOverflow = TextOverflow.Clip,
)
