/*
 * Draws a ride-progress strip made of a dashed road, status-dependent target circles, a gradient
 * bar and a vehicle image whose trailing edge follows the bar. The outer Box of
 * ActivityWidgetProgressBar measures its own width while drawing and stores it in the file-level
 * progress state. Road, Progress and the vehicle box all read that pixel width during composition
 * and scale it by progressFraction. The width is only known after the first draw, so the first
 * composition sees 0: no dashes, a zero-width bar, and a vehicle box at just its inset. The state
 * write then recomposes them with the real width.
 */
package activitywidget.progressbar

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.activitywidget.CircleDetail
import app.compose.component.Circle
import app.compose.component.Rectangle
import app.designsystem.extension.DrawImage
import app.designsystem.extension.mirrorBasedOnLocale
import app.ui.theme.backgroundButton
import app.ui.theme.information
import app.ui.theme.inverse
import app.ui.theme.progressLight
import app.ui.theme.searchLightBack
import app.ui.theme.separator
import app.ui.theme.subtitle2

import compose.extension.animate

import designsystem.tools.AlphaArrayHolder
import designsystem.tools.stable

import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.superapp.R

/**
 * Divisor that Road applies to the measured pixel width to get its dash count.
 */
const val dashComponentWidth = 14

/**
 * Pixel width shared by every caller of this file rather than kept per widget. Only
 * captureMeasuredWidth writes it; Road, Progress and the vehicle box read it.
 */
private val progress = mutableStateOf(0f)

@Composable
fun ActivityWidgetProgressBar(
    rideStatus: RideStatus,
    vehicleSrc: Art,
    progressFraction: Float,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
) {
    // Children stack in declaration order, so later ones paint over earlier ones: road, then
    // circles, then bar, then the extra centre circles, then the vehicle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind { captureMeasuredWidth(this) },
        contentAlignment = Alignment.Center,
    ) {
        Road()

        ActivityWidgetNestedCircles(
            rideStatus,
            Modifier.align(Alignment.Center),
            Modifier.align(Alignment.CenterEnd),
        )

        Progress(
            progressFraction,
            Modifier
                .padding(end = 1.dp)
                .align(Alignment.CenterStart),
        )

        // ON_BOARD and FINISHED add a two-ring marker at the centre, declared after Progress so it
        // sits on top of the bar instead of under it.
        if (rideStatus == RideStatus.ON_BOARD || rideStatus == RideStatus.FINISHED) {
            NestedCircles(
                stable(
                    listOf(
                        CircleDetail(
                            MaterialTheme.colors.inverse,
                            12,
                        ),
                        CircleDetail(
                            MaterialTheme.colors.information,
                            6,
                        ),
                    ),
                ),
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // The vehicle box is as wide as the animated bar plus statusInset, and the image is
        // aligned to its end, so the vehicle's trailing edge sits 20dp past the bar's end. For
        // example, a measured width of 1000px at fraction 0.5 and density 2.5 gives 500px, which
        // is 200dp, so the box is 220dp wide.
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .width(
                    LocalDensity.current.run {
                        // Computed the same way as in Progress, so the vehicle and the bar move
                        // together under the same 800ms tween.
                        progress.value
                            .times(progressFraction)
                            .animate(ProgressAnimation())
                            .toDp()
                    } + rideStatus.statusInset(),
                ),
        ) {
            DrawImage(
                vehicleSrc,
                Modifier.align(Alignment.CenterEnd).mirrorBasedOnLocale(),
                contentDescription = stringResource(R.string.learn_more),
            )
        }
    }
}

@Composable
fun ActivityWidgetNestedCircles(
    rideStatus: RideStatus,
    nestedCirclesModifier: Modifier = Modifier,
    arrivedCirclesModifier: Modifier = Modifier,
) {
    // ON_BOARD and FINISHED place one backgroundButton/inverse/information set at the end
    // position. DRIVER_ASSIGNED puts that set at the centre and a
    // searchLightBack/inverse/subtitle2 set at the end. DRIVER_ARRIVED shows only the
    // searchLightBack set at the end, followed by DriverArrivedAnimation.
    when (rideStatus) {
        RideStatus.ON_BOARD, RideStatus.FINISHED -> {
            NestedCircles(
                stable(
                    listOf(
                        CircleDetail(
                            MaterialTheme.colors.backgroundButton,
                            20,
                        ),
                        CircleDetail(
                            MaterialTheme.colors.inverse,
                            12,
                        ),
                        CircleDetail(MaterialTheme.colors.information, 6),
                    ),
                ),
                arrivedCirclesModifier,
            )
        }

        RideStatus.DRIVER_ASSIGNED -> {
            NestedCircles(
                stable(
                    listOf(
                        CircleDetail(
                            MaterialTheme.colors.backgroundButton,
                            20,
                        ),
                        CircleDetail(
                            MaterialTheme.colors.inverse,
                            12,
                        ),
                        CircleDetail(MaterialTheme.colors.information, 6),
                    ),
                ),
                nestedCirclesModifier,
            )
            NestedCircles(
                stable(
                    listOf(
                        CircleDetail(
                            MaterialTheme.colors.searchLightBack,
                            20,
                        ),
                        CircleDetail(
                            MaterialTheme.colors.inverse,
                            12,
                        ),
                        CircleDetail(MaterialTheme.colors.subtitle2, 6),
                    ),
                ),
                arrivedCirclesModifier,
            )
        }

        RideStatus.DRIVER_ARRIVED -> {
            NestedCircles(
                stable(
                    listOf(
                        CircleDetail(
                            MaterialTheme.colors.searchLightBack,
                            20,
                        ),
                        CircleDetail(
                            MaterialTheme.colors.inverse,
                            12,
                        ),
                        CircleDetail(MaterialTheme.colors.subtitle2, 6),
                    ),
                ),
                arrivedCirclesModifier,
            )
            DriverArrivedAnimation()
        }

        // These statuses draw no markers, leaving only the road, the bar and the vehicle.
        RideStatus.FINDING_DRIVER, RideStatus.DRIVER_NOT_FOUND, RideStatus.CANCELED -> { }
    }
}

// Stores the measured width of the bar in pixels.
private fun captureMeasuredWidth(drawScope: DrawScope) {
    // mutableStateOf uses structural equality by default, so rewriting the same width on every
    // draw does not invalidate readers; only a change in width recomposes them.
    progress.value = drawScope.size.width
}

@Composable
fun NestedCircles(circles: AlphaArrayHolder<List<CircleDetail>>, modifier: Modifier = Modifier) {
    // Every circle is centred in a fixed 20dp box. The size modifier respects the parent's
    // constraints, so any size above 20 ends up drawn at 20dp.
    Box(modifier.size(20.dp)) {
        // Circles are drawn in list order, so lists go from largest to smallest; otherwise an
        // outer ring would cover the inner ones.
        circles.value.forEach() {
            Circle(
                it.color,
                Modifier
                    .size(it.size.dp)
                    .align(Alignment.Center),
            )
        }
    }
}

@Composable
fun Progress(progressFraction: Float, modifier: Modifier = Modifier) {
    val progressWidth =
        LocalDensity.current.run {
            // There is no clamping, so a fraction above 1 makes the bar wider than the measured
            // width. For example, 800px at 0.25 targets 200px, converted to dp.
            progress.value.times(progressFraction).animate(ProgressAnimation()).toDp()
        }

    // A startX of infinity resolves to the bar's own width, so progressLight sits at the right end
    // and information at the left end, whatever width the bar currently has.
    Box(
        modifier
            .width(progressWidth)
            .height(4.dp)
            .clip(MaterialTheme.shapes.small)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colors.progressLight,
                        MaterialTheme.colors.information,
                    ),
                    startX = Float.POSITIVE_INFINITY,
                    endX = 0f,
                ),
            ),
    )
}

@Composable
fun ProgressAnimation(): FloatTweenSpec {
    // Arguments are an 800ms duration, no delay and FastOutSlowInEasing; the bar and the vehicle
    // both use this spec.
    return FloatTweenSpec(800, 0, FastOutSlowInEasing)
}

@Composable
fun Road(modifier: Modifier = Modifier) {
    // One dash per dashComponentWidth pixels of the measured width.
    var count = progress.value / dashComponentWidth
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // count is a Float, so for a positive width the loop runs ceil(width / 14) times. For
        // example, 700px gives 50 dashes, 701px gives 51, and 0 draws none.
        while (count > 0) {
            // Each iteration lays out a 6dp gap plus an 8dp dash, 14dp in all, while count was
            // derived from pixels rather than dp.
            Spacer(Modifier.size(6.dp))
            Rectangle(
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(8.dp, 2.dp)
                    .clip(MaterialTheme.shapes.small),
                MaterialTheme.colors.separator,
            )
            count -= 1f
        }
    }
}

fun RideStatus.statusInset(): Dp {
    // The when has only an else branch, so every status gets the same 20dp inset.
    return when (this) {
        else -> 20.dp
    }
}
