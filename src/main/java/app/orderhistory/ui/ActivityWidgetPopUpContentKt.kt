/*
 * Drives a floating activity-widget pop-up through show and hide animations, keyed on whether both
 * the model's visibility flag and isWidgetVisible are true. ActivityWidgetPopUpContent keeps
 * width, height, x offset, alpha and corner radius as remembered Animatable values and hands them
 * to showingAnimation or disappearing from a LaunchedEffect. It passes the same Animatable objects
 * to FloatingActivityWidget, so the widget renders the animated values. The animation helpers
 * report back through callbacks that write remembered flags via small setters, and isPopUpVisible
 * decides whether the widget is composed at all.
 */
package app.orderhistory.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import app.android.ext.AndroidUiUtils
import compose.extension.toDp
import taxi.tap30.passenger.domain.entity.Art
import ui.brush.FabInteractionState

@Composable
fun ActivityWidgetPopUpContent(
    haze: FabInteractionState,
    offset: Offset,
    isWidgetVisible: Boolean,
    activityWidget: ActivityWidgetUiModel,
    isCompact: Boolean,
    onDismissRequest: (ActivityWidgetUiModel) -> Unit,
    widgetViewEvent: (item: ActivityWidgetUiModel) -> Unit,
    widgetClickEvent: (item: ActivityWidgetUiModel) -> Unit
) {
    // Starts false, so nothing is drawn until the callback passed as setIsWidgetVisible or
    // setStartVanishing sets it through setAnimating.
    val isPopUpVisible = remember { mutableStateOf(false) }
    // Starts true, and the widget's dismiss event overwrites it; disappearing only receives the
    // value current when the effect launches.
    val isPopUpVisuallyDismissing = remember { mutableStateOf(true) }
    val isShowing = activityWidget.visibility && isWidgetVisible
    // 52 when compact, otherwise 64; the same number is also passed below as offsetY.
    val height = if (isCompact) 52 else 64
    val targetX = offset.x.toDp()
    // Screen width minus 36, so a 360-wide screen gives 324, which showingAnimation receives as a
    // float.
    val widthOffset = LocalConfiguration.current.screenWidthDp - 36
    // remember keeps these Animatables across recompositions, so the starting values (alpha 0.1,
    // corner 10, width 68) apply only on first composition; after that, only the animations change
    // them.
    val popUpTransparency = remember { Animatable(initialValue = 0.1f) }
    val popUpCornerRadius = remember { Animatable(initialValue = 10f) }
    val popUpWidth = remember { Animatable(68f) }
    val popUpHeight = remember { Animatable(AndroidUiUtils.getF(height)) }
    // Starts at the incoming x; a later change of offset does not move this value unless an
    // animation targets the new targetX.
    val popUpOffsetX = remember { Animatable(initialValue = targetX.value) }
    val scope = rememberCoroutineScope()
    val isPopUpHovered = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Plays the show or hide animation whenever the widget's visibility changes.
    LaunchedEffect(isShowing) {
        // The effect restarts only when isShowing flips, so a change to offset, height or screen
        // width alone replays nothing; on first composition it runs once, so a hidden start goes
        // through disappearing.
        if (isShowing) {
            showingAnimation(
                68f,
                context,
                height,
                0f,
                targetX,
                widthOffset.toFloat(),
                scope,
                popUpWidth,
                popUpOffsetX,
                popUpHeight,
                popUpTransparency,
                popUpCornerRadius,
                setIsWidgetVisible = { animatingHiddenValue ->
                    setAnimating(
                        isPopUpVisible,
                        animatingHiddenValue
                    )
                },
                setIsWidgetHidden = {
                    setPopUpVisible(
                        isPopUpHovered,
                        it
                    )
                }
            )
        } else {
            // isPopUpVisuallyDismissing is read once here; a dismiss that arrives while this
            // animation runs is not seen by it.
            disappearing(
                scope,
                height,
                targetX,
                68f,
                isPopUpVisuallyDismissing.value,
                popUpHeight,
                popUpWidth,
                popUpOffsetX,
                popUpTransparency,
                popUpCornerRadius,
                setStartVanishing = { animatingNow ->
                    setAnimating(
                        isPopUpVisible,
                        animatingNow
                    )
                },
                setIsWidgetVisible = {
                    setPopUpVisible(
                        isPopUpHovered,
                        it
                    )
                })
        }
    }
    val isVisible = isPopUpVisible.value
    // Only isPopUpVisible controls composition; the widget reads the Animatables itself, so
    // animation frames need no recomposition here.
    if (isVisible) {
        val isHovered = isPopUpHovered.value
        FloatingActivityWidget(
            haze = haze,
            width = popUpWidth,
            height = popUpHeight,
            offsetX = popUpOffsetX,
            offsetY = height,
            isWidgetHidden = isHovered,
            activityWidget = activityWidget,
            isWidgetOnAnimation = true,
            onWidgetDismissEvent = { visible, item ->
                onActivityWidgetToggle(
                    onDismissRequest,
                    isPopUpVisuallyDismissing,
                    visible,
                    item
                )
            },
            onWidgetViewEvent = widgetViewEvent,
            onWidgetClickEvent = widgetClickEvent,
            widgetAlpha = popUpTransparency,
            widgetCorner = popUpCornerRadius,
            isCompact = isCompact
        )
    }
}

private fun setPopUpVisible(isPopUpVisible: MutableState<Boolean>, value: Boolean) {
    isPopUpVisible.value = value
}

/**
 * Stores the widget's reported flag before forwarding the item, so the flag is already updated
 * when the caller reacts.
 */
private fun onActivityWidgetToggle(
    onWidgetDismissEvent: (ActivityWidgetUiModel) -> Unit,
    isShowing: MutableState<Boolean>,
    value: Boolean,
    item: ActivityWidgetUiModel
) {
    setDismissing(isShowing, value)
    onWidgetDismissEvent(item)
}

/**
 * Performs the same single assignment as setPopUpVisible and setDismissing.
 */
fun setAnimating(isPopUpVisible: MutableState<Boolean>, value: Boolean) {
    isPopUpVisible.value = value
}

fun setDismissing(isPopUpVisible: MutableState<Boolean>, value: Boolean) {
    isPopUpVisible.value = value
}

@Composable
@Preview
fun test() {
    // Renders the pop-up in compact mode at Offset.Zero on a white full-size box, with a fixed
    // model and no-op callbacks.
    val art = Art.Url("https://s6.uupload.ir/files/a4fbf0d5c7b551e9f7860cfdf34c1fddd16566ca_kynn.png")
    val activityWidgetUiModel = ActivityWidgetUiModel(
        "title",
        "des",
        listOf(art),
        true,
        null,
        true,
        "sfjk",
        "sdfkjn",
        "fskj",
        null
    )
    val interactionState = FabInteractionState()
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(), Alignment.TopStart
    ) {
        ActivityWidgetPopUpContent(
            interactionState,
            Offset.Zero,
            true,
            activityWidgetUiModel,
            true,
            onDismissRequest = {  },
            widgetViewEvent = {  },
            widgetClickEvent = {  }
        )
    }
}
