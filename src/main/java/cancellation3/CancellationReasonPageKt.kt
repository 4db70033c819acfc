/*
 * Renders a full-screen ride-cancellation form: a top bar, a description paragraph, a scrollable
 * list of reason rows with radio buttons, and a destructive cancel button pinned in an action bar.
 * The chosen reason's zero-based index lives in saveable state inside CancellationReasonPage. Rows
 * report toggles back to that state, and an effect forwards every change to onReasonChange. The
 * button stays disabled until a reason is picked and shows loading while cancelStatus is Loading.
 * When cancelStatus becomes Success, the page calls onBackPressed to close itself.
 */
package cancellation3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.designsystem.extension.resetSemantics
import app.designsystem.radio.CheckState
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CancellationReason

@Composable
fun CancellationReasonPage(cancellationTitle: String, reasons: List<CancellationReason>, cancelStatus: Resource<*>, modifier: Modifier = Modifier, onReasonChange: (index: Int?) -> Unit, onBackPressed: () -> Unit, onCancelRideClicked: (index: Int) -> Unit) {
    // rememberSaveable keeps the choice across recomposition and configuration changes; null means
    // no reason is picked.
    var selectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    // Keyed on cancelStatus, so it reruns for each new status value; a Success dismisses the page
    // after the cancellation completes.
    LaunchedEffect(cancelStatus) {
        if (cancelStatus is Success) {
            onBackPressed()
        }
    }
    // Also runs on first composition, so onReasonChange first receives null, then each new index
    // or null on deselection.
    LaunchedEffect(selectedIndex) {
        onReasonChange(selectedIndex)
    }
    Column(modifier = modifier
        .fillMaxSize()
        .background(GalrotixTheme.colors.surface.alwaysWhite)
        .statusBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GalrotixTopAppBar(type = TopAppBarType.Fixed, state = GalrotixTopAppBarState.Expanded(cancellationTitle), onBackPressed = onBackPressed)
        GalrotixParagraph(config = GalrotixParagraphConfig(layout = TextAlignment.StartTextAlignment, title = null, description = stringResource(id = R.string.reason_description_for_cancellation_details)))
        // weight(1f) gives the list the space between the paragraph and the action bar, so the
        // button stays at the bottom while the reasons scroll.
        Column(modifier = Modifier
            .weight(1.0f)
            .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only one row can be selected because isSelected compares each index with
            // selectedIndex. For example, checking row 2 sets selectedIndex to 2 and implicitly
            // unchecks the previous row. Unchecking the selected row sets it back to null.
            for ((index, reason) in reasons.withIndex()) {
                // Items are numbered from 1; the last one is passed false
                CancellationReasonItem(index = index + 1, reason = reason, isSelected = selectedIndex == index, onSelectionChange = remember(selectedIndex, index) {
                    { isSelected: Boolean ->
                        selectedIndex = if (isSelected) index else null
                    }
                }, enabled = !(index == reasons.size - 1))
            }
        }
        GalrotixActionBar(galrotixActionBarConfig = ActionBarConfig.SingleAction(action = {
            GalrotixButton(type = ButtonType.Destructive, size = ImageSize.Large, content = ButtonContent.Pill(title = cancellationTitle), modifier = Modifier
                .fillMaxWidth()
                .testTag("IN_RIDE_CANCEL_RIDE_BY_REASON"), onClick = remember(selectedIndex, onCancelRideClicked) {
                {
                    // The null check means a click with no selection does nothing, even apart from
                    // the button being disabled then.
                    selectedIndex?.let { onCancelRideClicked.invoke(it) }
                }
            }, state = getCancelButtonState(selectedIndex, cancelStatus))
        }))
    }
}

@Composable
private fun CancellationReasonItem(index: Int, reason: CancellationReason, isSelected: Boolean, onSelectionChange: (isSelected: Boolean) -> Unit, enabled: Boolean) {
    // resetSemantics gives the whole row a single radio-button role and one combined description,
    // so accessibility services treat it as one element.
    GalrotixControlRow(textFrameContent = TextFrameContent.JustTitle(reason.text), trailingContent = ControlRowTrailingContent.RadioButton(state = getRadioButtonState(isSelected), onCheckedChange = onSelectionChange), modifier = Modifier.resetSemantics(contentDescription = getCancellationReasonContentDescription(reason = reason.text, isSelected = isSelected, itemIndex = index), role = Role.RadioButton), onClick = remember(onSelectionChange, isSelected) {
        {
            // Tapping the row flips its state, so clicking an already selected row clears the
            // selection.
            onSelectionChange(!isSelected)
        }
    }, enabled = enabled)
}

/**
 * Selection is checked before status, so with no reason chosen the button is Disabled even while
 * loading. With selectedIndex 0, Loading gives Loading, and any other status gives Enabled.
 */
private fun getCancelButtonState(selectedIndex: Int?, cancelStatus: Resource<*>): ButtonState {
    return if (selectedIndex == null) {
        ButtonState.Disabled
    } else if (cancelStatus is Loading) {
        ButtonState.Loading
    } else {
        ButtonState.Enabled
    }
}

@Composable
private fun getRadioButtonState(isSelected: Boolean): CheckState {
    return if (isSelected) {
        CheckState.Checked
    } else {
        CheckState.UnChecked
    }
}

@Composable
private fun getCancellationReasonContentDescription(reason: String, isSelected: Boolean, itemIndex: Int): String {
    // itemIndex is the one-based number passed by the page. The nested lookup supplies the
    // selected or not-selected phrase as the last format argument.
    return stringResource(id = R.string.cancel_reason_item_semantic_label, itemIndex, reason, stringResource(id = if (isSelected) {
        R.string.cancel_reason_item_selected
    } else {
        R.string.cancel_reason_item_not_select
    }))
}
