/*
 * Holds a Compose entry point for a floating activity widget and three previews of it.
 * FloatingActivityWidget creates no state of its own. It hands the caller's HazeState (imported
 * under the alias FabInteractionState), five Float Animatables, layout values, the widget data and
 * three callbacks to one of two content composables, and the boolean flag picks which one. The
 * previews build ActivityWidget samples and remembered Animatables, then call the entry point with
 * no-op callbacks. Only the last preview drives an animation.
 */
package app.orderhistory.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import app.theme2.PassengerTheme
import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import dev.chrisbanes.haze.HazeState as FabInteractionState

/**
 * Thirteen parameters pass through unchanged, and isCurrentlyExpandedByDefault only picks the
 * branch. The caller owns and animates every Animatable, and this function only forwards it.
 * Compose stores remembered state by call position, so when the flag flips between recompositions,
 * state remembered inside the branch being left is discarded and the other branch starts fresh.
 */
@Composable
fun FloatingActivityWidget(
    haze: FabInteractionState,
    appearAnim: Animatable<Float, AnimationVector1D>,
    expandAnim: Animatable<Float, AnimationVector1D>,
    offsetX: Animatable<Float, AnimationVector1D>,
    cornerRadiusDp: Int,
    isWidgetEnabled: Boolean,
    activityWidget: ActivityWidget,
    allowPassiveBlur: Boolean,
    onDismissRequest: (Boolean, ActivityWidget) -> Unit,
    widgetViewEvent: (ActivityWidget) -> Unit,
    widgetClickEvent: (ActivityWidget) -> Unit,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    blurAnim: Animatable<Float, AnimationVector1D>,
    isCurrentlyExpandedByDefault: Boolean
) {
    // Chooses the redesigned content or the previous layout
    if (isCurrentlyExpandedByDefault) {
        // Arguments are positional, so their order must match the callee's parameter list. Five of
        // them share the type Animatable<Float, AnimationVector1D>, so swapping two of them still
        // compiles but sends one animation's value into another's role.
        RedesignedNewFloatingActivityWidgetContent(
            haze,
            appearAnim,
            expandAnim,
            offsetX,
            cornerRadiusDp,
            isWidgetEnabled,
            activityWidget,
            allowPassiveBlur,
            onDismissRequest,
            widgetViewEvent,
            widgetClickEvent,
            alphaAnim,
            blurAnim
        )
    } else {
        // Uses the same argument order as the redesigned call, so both branches get identical
        // inputs.
        NewFloatingActivityWidgetContent(
            haze,
            appearAnim,
            expandAnim,
            offsetX,
            cornerRadiusDp,
            isWidgetEnabled,
            activityWidget,
            allowPassiveBlur,
            onDismissRequest,
            widgetViewEvent,
            widgetClickEvent,
            alphaAnim,
            blurAnim
        )
    }
}



/**
 * Passes isCurrentlyExpandedByDefault = true, so this preview renders the redesigned branch, on a
 * dark red background.
 */
@Preview(name = "FloatingActivityWidget – Collapsed (SAFE)", showBackground = true)
@Composable
fun Preview_FloatingActivityWidget_Collapsed_Safe() {
    // remember keeps each Animatable across recompositions. No effect moves them, so the widget
    // stays at appear 0, expand 1, alpha 1 and blur 0.
    val appearAnim   = remember { Animatable(0f) }
    val expandAnim   = remember { Animatable(1f) }
    val slideAnim    = remember { Animatable(0f) }
    val alphaAnim    = remember { Animatable(1f) }
    val blurAnim     = remember { Animatable(0f) }

    val logos = listOf(
        Art.Url("https://picsum.photos/seed/a/200")
    )
    // A motorcycle plate made of two string parts. It is passed below as garleRenNumber, unlike
    // the other previews, which pass null.
    val plate = LicencePlateNumber.MotorCycle("1221","12")

    // This sample has a null cta, a null category and a single art entry, which exercises the
    // no-call-to-action case.
    val w = ActivityWidget(
        orderId = "order-999",
        title = "سفارش اخیر",
        description = "جزئیات سفارش",
        arts = logos,
        dismissible = true,
        cta = null,
        visibility = true,
        category = null,
        status = "idle",
        garleRenNumber = plate
    )

    // Only this preview wraps the widget in PassengerTheme. The other two render with whatever
    // defaults apply outside the theme.
    PassengerTheme {
        Box(Modifier.fillMaxSize().background(Color(0xFF6E3838)), contentAlignment = Alignment.TopStart) {
            // All three callbacks are no-ops, so taps and dismiss gestures in the preview have no
            // effect.
            FloatingActivityWidget(
                haze                            = FabInteractionState(),
                appearAnim                      = appearAnim,
                expandAnim                      = expandAnim,
                offsetX                         = slideAnim,
                cornerRadiusDp                  = 64,
                isWidgetEnabled                 = true,
                activityWidget                  = w,
                allowPassiveBlur                = false,
                onDismissRequest                = { _, _ -> },
                widgetViewEvent                 = { _ -> },
                widgetClickEvent                = { _ -> },
                alphaAnim                       = alphaAnim,
                blurAnim                        = blurAnim,
                isCurrentlyExpandedByDefault    = true
            )
        }
    }
}

/**
 * Has the same static animation values as the first preview but a light background and three art
 * entries, to show several logos.
 */
@Preview(name = "FloatingActivityWidget – Expanded (SAFE)", showBackground = true)
@Composable
fun Preview_FloatingActivityWidget_Expanded_Safe() {
    val appearAnim   = remember { Animatable(0f) }
    val expandAnim   = remember { Animatable(1f) }   // expanded
    val slideAnim    = remember { Animatable(0f) }
    val alphaAnim    = remember { Animatable(1f) }
    val blurAnim     = remember { Animatable(0f) }

    val logos = listOf(
        Art.Url("https://picsum.photos/seed/a/200"),
        Art.Url("https://picsum.photos/seed/b/200"),
        Art.Url("https://picsum.photos/seed/c/200")
    )

    // Sets a non-null cta and a null garleRenNumber, which is the opposite of the first sample.
    val w = ActivityWidget(
        orderId = "order-456",
        title = "پرومو ویژه",
        description = "ارسال سریع · مقرون‌به‌صرفه",
        arts = logos,
        dismissible = true,
        cta = "https://widget.example",
        visibility = true,
        category = null,
        status = "active",
        garleRenNumber = null
    )

    // Renders without the theme wrapper, straight into a full-size Box aligned to the top start.
    Box(Modifier.fillMaxSize().background(Color(0xFFF7F7F7)), contentAlignment = Alignment.TopStart) {
        FloatingActivityWidget(
            haze                            = FabInteractionState(),
            appearAnim                      = appearAnim,
            expandAnim                      = expandAnim,
            offsetX                         = slideAnim,
            cornerRadiusDp                  = 64,
            isWidgetEnabled                 = true,
            activityWidget                  = w,
            allowPassiveBlur                = false,
            onDismissRequest                = { _, _ -> },
            widgetViewEvent                 = { _ -> },
            widgetClickEvent                = { _ -> },
            alphaAnim                       = alphaAnim,
            blurAnim                        = blurAnim,
            isCurrentlyExpandedByDefault    = true
        )
    }
}



@Preview(name = "FloatingActivityWidget – single Expanded", showBackground = true)
@Composable
fun Preview_FloatingActivityWidget_SingleExpanded() {
    val previewAppearAnim = remember { Animatable(0f) }
    val previewExpandAnim = remember { Animatable(1f) }
    val previewAlphaAnim  = remember { Animatable(1f) }
    val previewBlurAnim   = remember { Animatable(0f) }
    val previewSlideAnim  = remember { Animatable(0f) }
    // LaunchedEffect keyed on Unit runs once when the preview enters composition. snapTo must come
    // first: without it the value would already be 0 and animateTo(0f) would do nothing. The value
    // jumps to 6 and then springs back to 0. A damping ratio of 0.85 is below 1, so the spring can
    // slightly overshoot past 0 before it settles, and the low stiffness of 140 makes the return
    // slow enough to see.
    LaunchedEffect(Unit) {
        previewAppearAnim.snapTo(6f)
        previewAppearAnim.animateTo(
            targetValue = 0f,
            animationSpec = spring(dampingRatio = 0.85f, stiffness = 140f)
        )
    }

    // A single art entry, so the widget shows one logo while the appear animation plays.
    val logos = listOf(Art.Url("https://picsum.photos/seed/c/200"))

    val w = ActivityWidget(
        orderId = "order-123",
        title = "تخفیف سفرهای بین‌شهری",
        description = "فقط تا امشب · ۲۰٪",
        arts = logos,
        dismissible = true,
        cta = "https://widget.example",
        visibility = true,
        category = null,
        status = "active",
        garleRenNumber = null
    )

    Box(
        Modifier.fillMaxSize().background(Color(0xFFF7F7F7)),
        contentAlignment = Alignment.TopStart
    ) {
        // Wired the same way as the other previews. The only moving input is previewAppearAnim, so
        // any motion seen comes from how the chosen content reads appearAnim.
        FloatingActivityWidget(
            haze                            = FabInteractionState(),
            appearAnim                      = previewAppearAnim,
            expandAnim                      = previewExpandAnim,
            offsetX                         = previewSlideAnim,
            cornerRadiusDp                  = 64,
            isWidgetEnabled                 = true,
            activityWidget                  = w,
            allowPassiveBlur                = false,
            onDismissRequest                = { _, _ -> },
            widgetViewEvent                 = { _ -> },
            widgetClickEvent                = { _ -> },
            alphaAnim                       = previewAlphaAnim,
            blurAnim                        = previewBlurAnim,
            isCurrentlyExpandedByDefault    = true
        )
    }
}
