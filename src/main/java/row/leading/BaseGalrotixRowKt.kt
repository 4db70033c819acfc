package row.leading

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.safeClickable
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrame
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType

/**
 * Lays out an optional leading slot, then a column whose first row holds the weighted text frame,
 * the trailing content, an optional chevron and an 8dp end gap, followed by optional below content
 * and an optional divider. When onClick is null, no click modifier is added, so the row is not
 * clickable.
 */
@Composable
fun BaseGalrotixRow(
  textFrameContent: TextFrameContent,
  onClick: (() -> Unit)?,
  modifier: Modifier = Modifier,
  leadingContent: RowLeadingContent,
  textFrameType: TextFrameType,
  showChevron: Boolean,
  chevronTint: Color = GalrotixTheme.colors.content.tertiary,
  showDivider: Boolean,
  belowContent: @Composable (() -> Unit)? = null,
  trailingContent: @Composable RowScope.() -> Unit,
) {
  // The semantics merge is applied first and is applied whether or not a click handler is given.
  // The click modifier is chained after it only when onClick is non-null.
  val newModifier =
    modifier
      .mergeSemantics()
      .let { baseModifier ->
        if (onClick != null) baseModifier.safeClickable(onClick = onClick) else baseModifier
      }
  // The intrinsic max height gives the row a bounded height equal to its tallest child. This lets
  // a fillMaxHeight leading slot, such as LeadingContainer, stretch to match the text column.
  Row(
    modifier = newModifier.height(IntrinsicSize.Max),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    leadingContent.Content()
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The weight of 1f lets the text take whatever width is left after the trailing content,
        // the chevron and the spacer are measured. This pushes those elements to the end edge.
        TextFrame(
          content = textFrameContent,
          modifier = Modifier.weight(1f),
          type = textFrameType,
        )
        trailingContent()
        if (showChevron) {
          Image(
            painter =
              rememberVectorPainter(
                image = GalrotixTheme.icons.outlined.chevronRight,
              ),
            contentDescription = null,
            colorFilter =
              ColorFilter.tint(
                color = chevronTint,
              ),
          )
        }
        Spacer(modifier = Modifier.size(8.dp))
      }
      belowContent?.invoke()
      // The divider is placed inside the column, so it begins after the leading content rather
      // than at the row's start. It sits below any belowContent.
      if (showDivider) {
        Spacer(
          modifier =
            Modifier
              .fillMaxWidth()
              .height(0.5.dp)
              .background(GalrotixTheme.colors.border.primary),
        )
      }
    }
  }
}

/**
 * Draws a single centred line that shrinks its font to fit before falling back to ellipsis. For
 * example, with a 12sp style the lower bound is 9.6sp, and seven 3% steps reach about 9.70sp. The
 * eighth step would give about 9.40sp, so the text is ellipsized instead.
 */
@Composable
private fun LabelText(
  text: String,
  color: Color,
) {
  val style = GalrotixTheme.typography.body.xSmall
  // Despite its name, this value is the lowest size the font may shrink to. It is computed once
  // from the style captured on the first composition.
  val maxFontSize =
    remember {
      style.fontSize * 0.8
    }
  val finalStyle =
    remember {
      mutableStateOf(style)
    }
  // Once this flag is set to true it is never reset, so later layouts stop shrinking the font and
  // keep the ellipsis.
  val isOverFlown = remember { mutableStateOf(false) }
  Text(
    text = text.localized(),
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(horizontal = GalrotixTheme.paddings.padding4, vertical = 0.dp),
    color = color,
    overflow =
      if (isOverFlown.value) {
        TextOverflow.Ellipsis
      } else {
        TextOverflow.Visible
      },
    maxLines = 1,
    textAlign = TextAlign.Center,
    onTextLayout = { layoutResult ->
      // Shrink the font step by step while the text overflows; once the
      // lower bound is reached, fall back to ellipsis.
      if (!isOverFlown.value && layoutResult.hasVisualOverflow) {
        val newFontSize = finalStyle.value.fontSize * 0.97
        if (newFontSize > maxFontSize) {
          finalStyle.value =
            finalStyle.value.copy(
              fontSize = newFontSize,
            )
        } else {
          isOverFlown.value = true
        }
      }
    },
    style = finalStyle.value,
  )
}

/**
 * Provides a fixed 64dp-wide slot that centres its content. It only fills the height when the
 * parent's height is bounded, as it is in BaseGalrotixRow.
 */
@Composable
fun LeadingContainer(content: @Composable () -> Unit) {
  Box(
    modifier =
      Modifier
        .width(64.dp)
        .fillMaxHeight(),
    contentAlignment = Alignment.Center,
  ) {
    content()
  }
}
