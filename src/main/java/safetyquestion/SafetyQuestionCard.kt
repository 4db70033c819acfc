/*
 * Draws a safety question card with a title, a body text and a row of answer pill buttons, on a
 * background whose outline has a small peak at its top centre. All colours and the button type
 * come from the PriorityTheme passed in. The outline comes from createSafetyQuestionCardPath,
 * wrapped in a GenericShape that is used both to clip and to cast the shadow. A tap goes through
 * handleButtonClick, which first passes the answer key to onAnswerClick and then opens the
 * button's deep link if it has one.
 */
package safetyquestion

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.text3.toPx
import app.view.util.openUrl
import designsystem.button.ButtonContent
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SafetyQuestionCard(
    questionTitle: String,
    questionText: String,
    buttons: ImmutableList<SafetyQuestionButtonUiModel>,
    onAnswerClick: (String) -> Unit,
    theme: PriorityTheme,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The radii reach the path as Float values. largeRadius rounds the four corners, and
    // smallRadius sets both the height and the half-width of the top peak.
    val smallRadius = 8.dp.toPx()
    val largeRadius = 24.dp.toPx()

    // remember has no keys, so this shape keeps the radii read on the first composition for as
    // long as the card stays composed.
    val cardShape = remember {
        GenericShape { size, layoutDirection -> buildCardShape(largeRadius, smallRadius, path = this, size, layoutDirection) }
    }

    // The modifier order sets the look. The outer clip bounds everything, the 4dp inset leaves
    // room inside it for the shadow drawn with the same shape, and background then fills that
    // shape behind the content.
    Column(
        modifier = modifier
            .clip(cardShape)
            .padding(4.dp)
            .shadow(2.dp, cardShape)
            .background(theme.backgroundColor())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding24)
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .padding(bottom = GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = questionTitle,
                style = GalrotixTheme.typography.label.medium,
                color = theme.textColor()
            )
            HaminSpacer(SpacerSize.Type8)
            Text(
                text = questionText,
                style = GalrotixTheme.typography.body.small,
                color = theme.textColor()
            )
            HaminSpacer(SpacerSize.Type16)
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12)
            ) {
                // There is one pill per answer, in list order, all in a single row spaced
                // padding12 apart. An empty list leaves the row empty.
                for (button in buttons) {
                    GalrotixButton(
                        type = theme.buttonType(),
                        size = ImageSize.Small,
                        content = ButtonContent.Pill(button.text),
                        backgroundColor = theme.buttonBackground(),
                        onClick = { handleButtonClick(onAnswerClick, button, context) }
                    )
                }
            }
        }
    }
}

private fun buildCardShape(
    largeRadius: Float,
    smallRadius: Float,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection
) {
    // layoutDirection is not passed on, so the outline is not mirrored in right-to-left layouts.
    path.createSafetyQuestionCardPath(size.width, size.height, largeRadius, smallRadius)
}

private fun handleButtonClick(
    onAnswerClick: (String) -> Unit,
    button: SafetyQuestionButtonUiModel,
    context: Context
) {
    // When deepLink is null, openUrl is skipped, so that button only reports its key.
    onAnswerClick(button.key)
    button.deepLink?.let { openUrl(context, it) }
}
