/*
 * Renders a vertical block of up to three texts: an optional title, an optional plain description
 * and an optional annotated description whose tapped words can open a link. Each text appears only
 * when its config value is non-null, and the `compact` flag picks smaller headline and body
 * styles. The annotated text keeps its latest layout result from `onTextLayout`. A tap uses that
 * result to find the word under the finger, reads the string annotations in that word's range, and
 * passes the first annotation's item to `openBrowser`.
 */
package app.ui.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import app.designsystem.extension.conditional
import app.designsystem.extension.localized
import app.designsystem.extension.testTag
import app.view.util.isNotNull
import app.theme2.GalrotixTheme
import app.view.util.openBrowser

@Composable
fun GalrotixParagraph(
    config: GalrotixParagraphConfig,
    modifier: Modifier = Modifier,
    titleColor: Color = GalrotixTheme.colors.content.primary,
    descriptionColor: Color = GalrotixTheme.colors.content.secondary
) {
    Column(
        modifier = modifier.padding(
            horizontal = GalrotixTheme.paddings.padding16,
            vertical = GalrotixTheme.paddings.padding8
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = config.layout.horizontalAlignment
    ) {
        // The title uses headline xSmall when compact and headline small otherwise, colored with
        // `titleColor`.
        config.title?.let { text ->
            Text(
                modifier = Modifier.testTag("ModalTitle"),
                text = text.localized(),
                color = titleColor,
                style = getTitleStyle(config.compact, titleColor),
                textAlign = config.layout.textAlign
            )
        }
        // The description gets the top padding only when a title exists, so it sits 8 below the
        // title but flush with the column top when shown alone.
        config.description?.let {
            Text(
                modifier = Modifier.conditional(
                    Modifier.padding(top = GalrotixTheme.paddings.padding8),
                    config.title.isNotNull()
                ).testTag("ModalCaption"),
                text = it.localized(),
                color = descriptionColor,
                textAlign = config.layout.textAlign,
                style = getDescriptionStyle(config.compact, descriptionColor),
                overflow = config.descriptionTextOverflow
            )
        }
        // Appears in addition to the plain description when both are set, using the same
        // conditional top padding and the description style.
        config.htmlDescription?.let { annotatedHtml ->
            var textLayoutResultRef: TextLayoutResult? = null
            // Read during composition because the tap callback is not composable and cannot reach
            // `LocalContext` itself.
            val context = LocalContext.current
            // Remembered across recompositions, holding the word range of the most recent tap.
            var pressedRange by remember {
                mutableStateOf<TextRange?>(null)
            }
            Text(
                modifier = Modifier.conditional(
                    Modifier.padding(top = GalrotixTheme.paddings.padding8),
                    config.title.isNotNull()
                ).pointerInput(Unit) {
                    // A tap before the first layout finds `textLayoutResultRef` null and does
                    // nothing.
                    detectTapGestures(
                        onTap = { offset ->
                            textLayoutResultRef?.let { layoutResult ->
                                pressedRange = layoutResult.getWordBoundary(layoutResult.getOffsetForPosition(offset))
                                // The tap position becomes a character offset, then the word
                                // around it, so a tap anywhere inside a word matches an annotation
                                // covering part of that word.
                                pressedRange?.let { range ->
                                    annotatedHtml.getStringAnnotations(
                                        range.start,
                                        range.end
                                    ).also {
                                        // Only the first annotation in the tapped word is opened,
                                        // and a word with no annotation does nothing.
                                        if (it.isNotEmpty())
                                            openBrowser(context, it.first().item)
                                    }
                                }
                            }
                        }
                    )
                },
                text = annotatedHtml,
                style = getDescriptionStyle(config.compact, descriptionColor),
                textAlign = config.layout.textAlign,
                overflow = config.descriptionTextOverflow,
                onTextLayout = { textLayoutResult ->
                    textLayoutResultRef = textLayoutResult
                },
            )

        }
    }
}

@Composable
private fun getDescriptionStyle(compact: Boolean, descriptionColor: Color) =
    when (compact) {
        // `copy` replaces the theme style's color with the caller's color, so `compact` changes
        // only size while color stays configurable.
        true -> GalrotixTheme.typography.body.small.copy(color = descriptionColor)
        else -> GalrotixTheme.typography.body.medium.copy(color = descriptionColor)
    }

@Composable
private fun getTitleStyle(compact: Boolean, titleColor: Color) =
    when (compact) {
        true -> GalrotixTheme.typography.headline.xSmall.copy(color = titleColor)
        else -> GalrotixTheme.typography.headline.small.copy(color = titleColor)
    }
