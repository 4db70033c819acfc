/*
 * Renders a collapsible panel: a header row that is always shown, with an expandable selection
 * area below it that animates in and out as the caller's expanded flag changes. A single animated
 * fraction from 0 to 1 drives the panel's corner radius, its background and the row's progress.
 * Two remembered flags track whether the row has reported full expansion and whether the expanded
 * area still accepts input.
 */
package multiflex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.theme2.GalrotixTheme
import findingdriver.ui.model.MultiFlexUiModel
import app.resource.Resource

/**
 * The caller owns expanded and must feed onExpandedChange back into it, because this function only
 * requests changes.
 */
@Composable
internal fun FindingMultiFlexContent(
    data: MultiFlexUiModel,
    multiFlexRequest: Resource<Unit>,
    expanded: Boolean,
    onConfirmClick: (serviceKeys: List<String>, selectedFlexAmount: Int) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) {
    // Becomes true once the row calls onFullyExpanded, and the row then receives its negation as
    // expanded.
    val isSelectorSheetOpen = remember { mutableStateOf(false) }
    // Passed as enabled to the expanded area and starts true; collapsing or confirming sets it
    // false, which disables that area.
    val isSelectionPending = remember { mutableStateOf(true) }
    // Runs from 0 to 1 over 400 ms when expanded turns true, and back to 0 when it turns false.
    val panelAnimationFraction = animateFloatAsState(
        targetValue = if (expanded) 1f else 0f,
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing,
        ),
        label = "melveRixPanelExpand",
    )
    // Stays true while collapsing until the fraction reaches 0, so the rounded background lasts
    // through the whole exit animation.
    val isContainerActive = expanded || panelAnimationFraction.value > 0f
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 14.dp)
            .then(
                if (isContainerActive) {
                    // The radius shrinks as the panel opens: fraction 0 gives 28 dp, 0.5 gives 24
                    // dp and 1 gives 20 dp.
                    Modifier
                        .clip(
                            RoundedCornerShape(
                                lerp(
                                    start = 28.dp,
                                    stop = 20.dp,
                                    fraction = panelAnimationFraction.value,
                                ),
                            ),
                        )
                        .background(GalrotixTheme.colors.surfaceGradient.blue)
                } else {
                    Modifier
                },
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A click while expanded counts as a collapse, so it clears the pending flag before
            // asking the caller to toggle.
            MultiFlexCollapsedRow(
                title = if (expanded) data.expandedTitle else data.collapsedRowTitle,
                serviceIconUrls = data.activeServiceIcons,
                onClick = {
                    if (expanded) isSelectionPending.value = false
                    onExpandedChange(!expanded)
                },
                showPlus = data.showPlusIcon,
                expanded = !isSelectorSheetOpen.value,
                onFullyExpanded = {
                    isSelectorSheetOpen.value = true
                },
                progress = panelAnimationFraction.value,
                showPill = isContainerActive,
            )
            // On enter, the fade runs from 60 to 340 ms inside the 400 ms expand; on exit, the
            // content fades within 120 ms, before its space finishes closing.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(
                    animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                    expandFrom = Alignment.Top,
                ) + fadeIn(
                    animationSpec = tween(
                        durationMillis = 280,
                        delayMillis = 60,
                        easing = FastOutSlowInEasing,
                    ),
                ),
                exit = fadeOut(animationSpec = tween(durationMillis = 120)) +
                    shrinkVertically(
                        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        shrinkTowards = Alignment.Top,
                    ),
            ) {
                // Confirm clears the pending flag before it forwards the service keys and flex
                // amount.
                MultiFlexExpandedContent(
                    flexUiModel = data.flexData,
                    services = data.serviceOptions,
                    onCollapseClick = {
                        isSelectionPending.value = false
                        onExpandedChange(false)
                    },
                    multiFlexRequest = multiFlexRequest,
                    onConfirmClick = { keys, amount ->
                        isSelectionPending.value = false
                        onConfirmClick(keys, amount)
                    },
                    enabled = isSelectionPending.value,
                )
            }
        }
}
