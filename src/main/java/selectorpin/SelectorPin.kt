/*
 * Draws a map location pin as a Compose pill button with a short stem under it. While the map is
 * being touched, an animated bottom padding lifts the pill, and a small two-circle shadow fades in
 * beneath it. SelectorPinButton chooses what the pill shows from the pin model: a spinner when the
 * model is null, a single icon in touch mode or when there is no title, and otherwise an optional
 * icon followed by a one-line title. The accessibility text is built from the model and the
 * address, and it replaces the semantics of the pill's children.
 */
package selectorpin

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.address3.AddressLabelType
import app.address3.SelectorPinContentUiModel
import app.address3.SelectorPinState
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.testTag
import app.text3.toPx
import app.selectlocation.SelectLocationTestTags
import app.theme2.GalrotixTheme
import taxi.tap30.riderequest.R

@Composable
internal fun SelectorPin(
    pin: SelectorPinContentUiModel?,
    testTags: SelectLocationTestTags,
    address: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null pin counts as not touching, so it gets the smaller padding8 lift.
    val padding = when {
        pin?.isTouchingMap == true -> GalrotixTheme.paddings.padding20
        else -> GalrotixTheme.paddings.padding8
    }

    // Animates from the current padding to the new target whenever touch state flips, so the pill
    // rises and drops smoothly instead of jumping.
    val bottomPadding = animateDpAsState(
        targetValue = padding,
        label = "padding for map pin when jumping state change",
    )
    // One 100 ms spec is shared by the scale and fade on both enter and exit, so the shadow grows
    // and shrinks in step.
    val baseShadowAnimationSpec = tween<Float>(durationMillis = 100)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Both children sit at BottomCenter, but only the button gets the bottom padding, so the
        // gap between pill stem and shadow equals the animated padding.
        SelectorPinButton(
            pin = pin,
            testTags = testTags,
            address = address,
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding.getAnimatedPadding()),
        )
        // Shown only when the pin is non-null and touching the map, which is the same condition
        // that selects padding20.
        AnimatedVisibility(
            visible = pin?.isTouchingMap == true,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = scaleIn(
                animationSpec = baseShadowAnimationSpec,
            ) + fadeIn(
                animationSpec = baseShadowAnimationSpec,
            ),
            exit = scaleOut(
                animationSpec = baseShadowAnimationSpec,
            ) + fadeOut(
                animationSpec = baseShadowAnimationSpec,
            ),
        ) {
            BaseShadow(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun BaseShadow(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The outer Box takes its size from this 16dp translucent disc, and the 4dp solid dot
        // below is centred on top of it.
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .size(16.dp)
                .background(GalrotixTheme.colors.surface.overlayLight, GalrotixTheme.shapes.circle),
        )
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .size(4.dp)
                .background(GalrotixTheme.colors.content.primary, GalrotixTheme.shapes.circle),
        )
    }
}

@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    // The same width feeds the spinner arc and the track ring, so the two overlap exactly.
    val loadingSpinnerWidth = 3.dp
    // The Stroke takes its width as a pixel Float, unlike strokeWidth below, which takes the Dp
    // directly.
    val stroke = Stroke(
        width = loadingSpinnerWidth.toPx(),
        cap = StrokeCap.Butt,
    )
    // Track colour is the spinner colour at 20% alpha, drawn under the arc through drawBehind.
    val backgroundStroke = GalrotixTheme.colors.content.onInverse.copy(alpha = 0.2f)
    CircularProgressIndicator(
        modifier = modifier
            .padding(GalrotixTheme.paddings.padding6)
            .size(24.dp)
            .drawBehind {
                drawLoadingStroke(
                    stroke = stroke,
                    color = backgroundStroke,
                )
            },
        color = GalrotixTheme.colors.content.onInverse,
        strokeWidth = loadingSpinnerWidth,
    )
}

// Draws the faint track ring behind the spinner, inset by half the stroke width.
private fun DrawScope.drawLoadingStroke(stroke: Stroke, color: Color) {
    // drawBehind runs after size(24.dp), so with a 3dp stroke the radius is 12 − 1.5 = 10.5dp and
    // the outer edge of the ring lands exactly on the 12dp bound.
    val halfStrokeWidth = stroke.width / 2
    drawCircle(
        color = color,
        radius = size.minDimension / 2 - halfStrokeWidth,
        style = stroke,
    )
}

/**
 * Reading the State value during composition makes SelectorPin recompose on every animation frame.
 */
private fun State<Dp>.getAnimatedPadding() = this.value

@Composable
private fun SelectorPinButton(
    pin: SelectorPinContentUiModel?,
    testTags: SelectLocationTestTags,
    address: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is used only for the text layout (title present, not touching); a null
    // pin makes this false.
    val shouldAddPadding = pin?.title != null && pin.isTouchingMap.not()
    val context = LocalContext.current
    // Recomputed only when the touch state, the title, the description type or the address
    // changes. The string is built from the context passed in.
    val contentDescription = remember(pin?.isTouchingMap, pin?.title, pin?.contentDescriptionType, address) {
        // A null pin is passed through to the nullable extension, which then yields null.
        pin.buildContentDescription(context, address)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clearAndSetSemantics comes first and drops the children's semantics, so only the built
        // description and Button role are announced. clip precedes clickable so the ripple stays
        // in the pill. animateContentSize animates the width change when the content switches
        // between spinner, icon and title. A null pin or state falls back to the accent colour.
        Row(
            modifier = Modifier
                .clearAndSetSemantics {
                    applyButtonSemantics(contentDescription, this)
                }
                .height(36.dp)
                .clip(GalrotixTheme.shapes.pill)
                .background(
                    color = pin?.state?.getColor() ?: GalrotixTheme.colors.content.accent,
                    shape = GalrotixTheme.shapes.pill,
                )
                .animateContentSize()
                .clickable(onClick = onClick)
                .mergeSemantics()
                .testTag(
                    testTags.getSelectorPinText(
                        isStartState = pin?.state is SelectorPinState.OriginPinState,
                    ),
                )
                .padding(horizontal = if (shouldAddPadding) GalrotixTheme.paddings.padding8 else 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Branch order matters: the null check must come first so the later branches can use
            // pin without null checks.
            when {
                pin == null -> LoadingContent()
                // With a null title the icon gets no description; with a title in touch mode, the
                // title text becomes the icon's description.
                pin.title == null || pin.isTouchingMap ->
                    TouchingModeContent(pin.state.getTouchModeIcon(), pin.title?.getString(context))

                else -> {
                    // Copied to a local so the null check smart-casts for painterResource.
                    val iconId = pin.iconId
                    if (iconId != null) {
                        Image(
                            painter = painterResource(iconId),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.onInverse),
                        )
                    }
                    // Kept to one line and at least 36dp wide so a short title does not make the
                    // pill narrower than its 36dp height.
                    Text(
                        text = pin.title.getString(context),
                        modifier = Modifier
                            .padding(
                                horizontal = GalrotixTheme.paddings.padding8,
                                vertical = GalrotixTheme.paddings.padding6,
                            )
                            .widthIn(min = 36.dp),
                        color = GalrotixTheme.colors.content.onInverse,
                        style = GalrotixTheme.typography.label.small,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            }
        }
        // The 3×14dp stem uses the same state colour as the pill, so the two read as one pin.
        Spacer(
            modifier = Modifier
                .width(3.dp)
                .height(14.dp)
                .background(
                    color = pin?.state?.getColor() ?: GalrotixTheme.colors.content.accent,
                    shape = GalrotixTheme.shapes.bottomCircle,
                ),
        )
    }
}

private fun applyButtonSemantics(
    contentDescription: String?,
    receiver: SemanticsPropertyReceiver,
) {
    // The Button role is always set; the description is added only when one was built.
    receiver.role = Role.Button
    if (contentDescription == null) return
    receiver.contentDescription = contentDescription
}

@Composable
private fun TouchingModeContent(vector: ImageVector, contentDescription: String?) {
    Image(
        painter = rememberVectorPainter(vector),
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(GalrotixTheme.paddings.padding6)
            .size(24.dp),
        colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.onInverse),
    )
}

/**
 * Returns null when the pin is null, touching the map, untitled, or when the address is null or
 * empty. Otherwise it fills the same string resource with either the title text or the address.
 */
private fun SelectorPinContentUiModel?.buildContentDescription(
    context: Context,
    address: String?,
) = when {
    // The address must be non-empty even for SuggestedTitle, which does not use it, so a titled
    // pin with no address gets no description.
    this == null || isTouchingMap || title == null || address.isNullOrEmpty() -> null
    else -> when (contentDescriptionType) {
        // Formats the resource with the resolved title text.
        AddressLabelType.SuggestedTitle ->
            context.getString(
                R.string.selector_pin_content_description,
                title.getString(context),
            )

        // Formats the resource with the raw address, which the earlier check guarantees is
        // non-empty.
        AddressLabelType.ShortAddress ->
            context.getString(
                R.string.selector_pin_content_description,
                address,
            )
    }
}
