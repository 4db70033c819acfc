/*
 * Lays out a reason-picking form as a column: a title, a scrollable middle section with a
 * two-column grid of toggle chips and an optional free-text description field, and a submit button
 * pinned below. All state comes from the caller: reasons with their selection flags, the
 * description text, and the submit and visibility flags arrive as parameters. Chip taps, text
 * edits and the submit tap go back out through callbacks, so nothing on screen changes until the
 * caller passes new values. buildReasonGrid fills the grid's LazyGridScope with one chip per
 * reason.
 */
package app.csat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.compositionlocal.LocalConfiguration
import app.csat2.CsatItemReasonUiModel
import app.designsystem.chip.CalbevanChip
import app.designsystem.chip.SizeVariant
import app.designsystem.chip.ToggleState
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.ui.textfield.CalbevanTextField

/**
 * Renders from parameters alone and keeps no remembered state apart from the scroll position, so a
 * reason only appears selected once the caller flips its isSelected flag after onReasonClicked.
 */
@Composable
fun CSatReasonContent(
    title: String,
    reasons: ImmutableList<CsatItemReasonUiModel>,
    extraDescription: String,
    isSubmitEnabled: Boolean,
    isVisible: Boolean,
    onReasonClicked: (String) -> Unit,
    onSubmitButtonClicked: () -> Unit,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once per composition; its screenHeight sets the grid's maximum height.
    val configuration = LocalConfiguration.current

    Column(modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Text(
            text = title,
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.label.large,
        )


        // weight(1f, fill = false) lets this section take only the height it needs, capped at what
        // remains after the title and button. When the content is taller, it scrolls here instead
        // of pushing the submit button off screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false),
            horizontalAlignment = Alignment.Start

        ) {
            // A lazy grid inside a vertically scrolling parent gets an unbounded height
            // constraint, which Compose rejects. heightIn(max = screenHeight.dp) gives it a finite
            // limit. With two fixed columns, for example, five reasons lay out as three rows, and
            // the last row holds a single chip.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                Modifier
                    .fillMaxWidth()
                    .padding(top= CalbevanTheme.paddings.p24)
                    .heightIn(max = configuration.screenHeight.dp,),
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = CalbevanTheme.paddings.p8,
                    end = 0.dp,
                    bottom = CalbevanTheme.paddings.p8,
                ),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
                verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
                content = {
                    buildReasonGrid(
                        reasons = reasons,
                        onReasonClicked = onReasonClicked,
                        lazyGridScope = this
                    )
                }
            )


            // isVisible only shows or hides this block with an animation; the description text
            // stays with the caller and reappears unchanged when the block is shown again.
            AnimatedVisibility(
                visible = isVisible,
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = CalbevanTheme.paddings.p8,
                        vertical = CalbevanTheme.paddings.p8,
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(AppStrings.bellaza_description),
                        color = CalbevanTheme.colors.content.primary,
                        style = CalbevanTheme.typography.label.small,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier
                        .height(8.dp)
                        .fillMaxWidth())
                    CalbevanTextField(
                        value = extraDescription,
                        onValueChange = onTextChanged,
                        height = 104.dp,
                        placeholder = stringResource(AppStrings.bellaza_please_write_your_description),
                    )
                }
            }
        }


        // The button is always shown. isSubmitEnabled only chooses between the enabled and
        // disabled states, and onSubmitButtonClicked is passed in either case.
        CalbevanButton(
            type = ButtonType.Primary,
            size = SizeLevel.Large,
            buttonContent = ButtonIconStyle.PillIconStyle(
                title = stringResource(AppStrings.bellaza_submit),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CalbevanTheme.paddings.p16),
            onClick = onSubmitButtonClicked,
            state = if (isSubmitEnabled) ButtonState.EnabledState else ButtonState.DisabledState
        )
    }
}

/**
 * Adds items by count and looks each reason up by its index. Each chip's click lambda captures its
 * own reason's id, so onReasonClicked receives the id rather than the position.
 */
fun buildReasonGrid(
    reasons: ImmutableList<CsatItemReasonUiModel>,
    onReasonClicked: (String) -> Unit,
    lazyGridScope: LazyGridScope,
) = lazyGridScope.items(
    count = reasons.size,
) { position ->
    val reason = reasons[position]
    // fillMaxWidth makes each chip span its grid cell, so both columns line up; isSelected maps
    // directly to ToggleState.On or ToggleState.Off.
    CalbevanChip(
        state = if (reason.isSelected) ToggleState.On else ToggleState.Off,
        size = SizeVariant.Medium,
        label = reason.text,
        icon = null,
        onClick = { onReasonClicked(reason.id) },
        modifier = Modifier.fillMaxWidth(),
    )
}
