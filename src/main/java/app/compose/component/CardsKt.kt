/*
 * Builds two flat card composables on the Material Card: a full-width notice tinted with the
 * theme's information colors, and a bordered selectable card with a label drawn over its top
 * border. SelectCard measures the label after layout and stores the height in state, so the card's
 * top offset is applied on a later recomposition. Border width and colors come from the selected
 * and error flags, with error taking precedence over selected. Each card has a preview wrapped in
 * the app theme.
 */
package app.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.PassengerOldTheme
import app.ui.theme.Spacing
import app.ui.theme.information
import app.ui.theme.informationLight
import app.ui.theme.inputError
import app.ui.theme.mediumTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.subTitle
import app.ui.theme.subtitle2

@Composable
fun InformationCard(text: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.informationLight,
        contentColor = MaterialTheme.colors.information,
        elevation = Spacing.zero,
        border = null,
    ) {
        // The Box centers the text block, while TextAlign.Start keeps wrapped lines left-aligned
        // inside it.
        Box(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.mediumTitle
                    .copy(color = MaterialTheme.colors.information)
            )
        }
    }
}

/**
 * Long filler text shows how the card wraps over several lines.
 */
@Preview
@Composable
fun InformationCardPreview() {
    PassengerOldTheme {
        InformationCard(text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, " +
                "sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, " +
                "sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. " +
                "Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.")
    }
}

/**
 * The content is drawn inside the bordered card and topContent is the floating label; the modifier
 * applies only to the outer Box.
 */
@Composable
fun SelectCard(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    error: Boolean = false,
    topContent: @Composable () -> Unit = {}
) {
    // Error overrides the normal label color; the border below follows the same order, error
    // before selected, and its width grows from 1dp to 2dp when selected.
    val contentColor =
        if (error) MaterialTheme.colors.inputError
        else MaterialTheme.colors.subtitle2
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // This starts at 0, so on the first frame the card has no top offset. The label's measured
        // height updates it and triggers recomposition: a 40px label at density 2 is 20dp, giving
        // 10dp of top padding.
        val measuredHeight = remember { mutableStateOf(0) }

        // The card starts half the label's height lower, so the label sits on its top border
        Card(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = LocalDensity.current.run { (measuredHeight.value.toDp() / 2) },
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground,
            elevation = Spacing.zero,
            border = BorderStroke(
                width = if (selected) 2.dp else 1.dp,
                color = if (error) MaterialTheme.colors.inputError
                else if (selected) MaterialTheme.colors.subTitle
                else MaterialTheme.colors.onBackgroundLight
            ),
            content = content
        )

        // Declared after the card, so it draws on top. Its background fill covers the border line
        // behind the label, and the inner 4dp padding widens that gap on both sides, starting 16dp
        // in.
        Box(
            Modifier
                .wrapContentSize()
                .align(Alignment.TopStart)
                .padding(
                    start = 16.dp,
                    top = 0.dp
                )
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 4.dp)
                .onGloballyPositioned {
                    // The size is in pixels; the card's padding converts it to dp through
                    // LocalDensity.
                    measuredHeight.value = it.size.height
                }

        ) {
            // A Text inside topContent with no explicit color picks up this color.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                topContent()
            }
        }
    }
}

@Preview
@Composable
fun SelectCardPreview() {
    PassengerOldTheme {
        // The label's padding keeps its height above zero even with empty text, so the card still
        // shifts down.
        SelectCard(
            content = {},
            selected = true,
            topContent = { Text("", fontSize = 14.sp, modifier = Modifier.padding(Spacing.medium)) }
        )
    }
}
