package selectorpin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.address3.SelectorPinContentUiModel
import app.selectlocation.SelectLocationTestTags
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker

/**
 *  A pin view that can be used inside a view that has a map in the background.
 *
 *  Can have extra content placed above the pin, a custom button text, and an Embrace moment
 *  that is ended once [uiModel] is available.
 *
 *  Fills the space given, leaving a quarter of the screen height free at the bottom.
 */
@Composable
fun SelectorPinInScreen(
    uiModel: SelectorPinContentUiModel?,
    selectLocationTestTags: SelectLocationTestTags,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    embraceMoment: EmbraceMoment? = null,
    bigButtonTestText: String? = null,
    nonPinContent: (@Composable () -> Unit)? = null,
) {
    // True once uiModel is non-null; rebuilt whenever uiModel changes.
    val isEventRunning =
        remember(uiModel) { derivedStateOf { uiModel != null } }
    // Keyed on the Boolean rather than uiModel, so a new non-null model does not relaunch the
    // effect; the moment is ended each time uiModel goes from null to non-null.
    LaunchedEffect(
        isEventRunning.value,
        block = {
            embraceMoment?.let {
                if (isEventRunning.value) {
                    EmbraceMomentTracker.endEvent(embraceMoment)
                }
            }
        },
    )
    // Compute the screen height and use a quarter of that as the bottom padding.
    val bottomRowHeight = LocalConfiguration.current.screenHeightDp.dp / 4

    // Padding after fillMaxSize shrinks the area the spacer centres in, which moves the pin up.
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxSize()
                .padding(bottom = bottomRowHeight),
    ) {
        val (buttonRef, globalPaddingTop, bottomContent) = createRefs()
        // an empty view filling the parent; the pin is anchored to its top.
        Spacer(
            modifier =
                Modifier.constrainAs(globalPaddingTop) {
                    // With no size of its own, the spacer sits centred in the padded area; for
                    // example, a 600dp-tall area puts it 300dp from the top.
                    this.start.linkTo(parent.start)
                    this.bottom.linkTo(parent.bottom)
                    this.end.linkTo(parent.end)
                    this.top.linkTo(parent.top)
                }
        )
        SelectorPin(
            pin = uiModel,
            testTags = selectLocationTestTags,
            address = bigButtonTestText,
            onClick = onClick,
            modifier =
                Modifier.constrainAs(buttonRef) {
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                    // The negative margin lets the pin's bottom reach 8dp below the spacer's top.
                    this.bottom.linkTo(globalPaddingTop.top, margin = (-8).dp)
                },
        )

        // Drawn only when given, stacked directly above the pin.
        if (nonPinContent != null) {
            Box(
                modifier =
                    Modifier.constrainAs(bottomContent) {
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                        this.bottom.linkTo(buttonRef.top)
                    },
                content = { nonPinContent.invoke() },
            )
        }
    }
}
